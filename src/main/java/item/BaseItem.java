package item;

/**
 * The base of a list's items.
 */
public class BaseItem {
}
