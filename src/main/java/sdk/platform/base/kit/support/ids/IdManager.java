package sdk.platform.base.kit.support.ids;

/**
 * The id manager that each task is handed in init.
 */
public class IdManager {
}
