package app.api;

/**
 * Marks an activity that can host HomeFragment.
 */
public interface ActivityListener {
}
