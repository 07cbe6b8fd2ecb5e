/*
 * setVariable and notifyPropertyChanged take these ids, and DataBinderMapperImpl maps them back to
 * names by position.
 */
package in.caldevex.alkemdoctor;

/**
 * Ids of the bound variables, in the data-binding compiler's order.
 */
public class BR {
  public static final int _all = 0;

  public static final int chemistDetails = 1;

  public static final int doctorDetails = 2;

  public static final int place = 3;
}
