package app.resources;

// Holds a generated Android resource id.
public abstract class ResourceIds {
  /**
   * Assigned once in the static initializer, so not a compile-time constant.
   */
  public static final int layoutId;
  
  static {
    // Generated value; keep it in step with the generated resources.
    layoutId = 2131231897;
  }
}
