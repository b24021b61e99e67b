package ixvilix.components

internal class ListIndexLookup(
    private val items: List<*>
) : (Int) -> Any? {

    /**
     * For any valid index this always returns null. An out-of-range index throws instead.
     */
    override fun invoke(index: Int): Any? {
        // The item is only looked up; no content type is assigned.
        items[index]
        return null
    }
}
