/*
 * Items arrive as Object because the list adapter holds untyped items; DuplicateGroupBinder passes
 * its DuplicateGroup.
 */
package app.keeper.core.main.feature.filemanager;

/**
 * Taps on a duplicate group: the item opens its preview, the check box selects it.
 */
public interface DuplicateItemListener {
    void onGroupClick(Object item, int position);

    void onGroupChecked(Object item);
}
