/*
 * Keeps one shared, mutable active flag behind a static instance.
 */
package faceverify;

public class StateHolder
{
    static public StateHolder instance = new StateHolder();
    /**
     * Starts false until a caller sets it.
     */
    public boolean active = false;
}
