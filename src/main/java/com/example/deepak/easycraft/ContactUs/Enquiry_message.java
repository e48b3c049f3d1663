/*
 * Builds the enquiry form from the choice and support kind that earlier screens stored. The
 * purchase fields are hidden unless the enquiry is a support enquiry of kind 2 or 4. On next, the
 * message is written to the prefs that match the choice, and then SendAllDetails opens.
 */
package com.example.deepak.easycraft.ContactUs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.deepak.easycraft.R;

/**
 * The enquiry form: saves the message where SendAllDetails reads it ("SHARED_PREFS"/"TextKEY",
 * or for support "SHARED_PREFS1"/"IssueTextKEY"; for a purchase query or technical support also
 * whether purchased, "yesNo"/"yesNokey" 1, and the order id, "OrderTextKEY"), then opens it.
 */
public class Enquiry_message extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_message);
        // Both values are read once here, so the next button's lambda uses the values present when
        // the screen was created. A missing key reads as 0, which hides the purchase fields.
        int choice = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);
        int supportKey = getSharedPreferences("Support", MODE_PRIVATE).getInt("Supportkey", 0);
        EditText message = findViewById(R.id.message);
        CheckBox purchased = findViewById(R.id.purchased);
        EditText orderId = findViewById(R.id.order_id);
        // The purchase fields stay only for choice 2 with support kind 2 or 4. For example, choice
        // 1, or choice 2 with kind 3, hides both.
        if (choice != 2 || (supportKey != 2 && supportKey != 4)) {
            purchased.setVisibility(View.GONE);
            orderId.setVisibility(View.GONE);
        }
        findViewById(R.id.next).setOnClickListener(v -> {
            // For support, the order field's text is saved whether or not the field is shown, and
            // the checkbox is stored as 1 if ticked, else 0.
            if (choice == 2) {
                getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE).edit()
                        .putString("IssueTextKEY", message.getText().toString())
                        .putString("OrderTextKEY", orderId.getText().toString()).apply();
                getSharedPreferences("yesNo", MODE_PRIVATE).edit().putInt("yesNokey", purchased.isChecked() ? 1 : 0).apply();
            } else {
                getSharedPreferences("SHARED_PREFS", MODE_PRIVATE).edit().putString("TextKEY", message.getText().toString()).apply();
            }
            // apply writes to disk later but updates the in-memory prefs at once, so
            // SendAllDetails, started next, reads the new values.
            startActivity(new Intent(this, SendAllDetails.class));
        });
    }
}
