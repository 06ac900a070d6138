package app.barcode.rss;

/**
 * A row holding one pair and a mutable count.
 */
public final class ExpandedRow extends RowBase {

    public ExpandedRow(final int y, final int count, final ExpandedPair pair) {
        super(y, count);
        this.pair = pair;
    }

    /**
     * The constructor never assigns this field, so it starts at zero whatever count goes to super.
     */
    public int count;
    public final ExpandedPair pair;

}
