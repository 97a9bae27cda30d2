/*
 * Declares an empty public class with no fields or methods.
 */
package music.nd;

public class DataBindingTriggerClass {
}
