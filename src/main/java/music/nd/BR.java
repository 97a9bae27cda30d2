/*
 * Integer ids for binding variables: 0 addresses all of them, 1 the variable named member.
 */
package music.nd;

public class BR {
  public static final int _all = 0;

  public static final int member = 1;
}
