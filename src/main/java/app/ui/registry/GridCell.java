package app.ui.registry;

import app.text.decrypt.StringDecrypt;

public final class GridCell {
    private final int row;
    private final int column;

    public GridCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public final int getRowIndex() {
        return this.row;
    }

    public final int getColumnIndex() {
        return this.column;
    }

    public final int getRow() {
        return this.row;
    }

    public final int getColumn() {
        return this.column;
    }

    public final GridCell withRowColumn(int row, int column) {
        return new GridCell(row, column);
    }

    public static GridCell copyWith$default(GridCell gridCell, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = gridCell.row;
        }
        if ((i3 & 2) != 0) {
            i2 = gridCell.column;
        }
        return gridCell.withRowColumn(i, i2);
    }

    @Override // java.lang.Object
    public String toString() {
        return StringDecrypt.decrypt(new byte[]{}, 23) + this.row +
                StringDecrypt.decrypt(new byte[]{}, 21) + this.column + ")";
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (this.row * 31) + this.column;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridCell)) {
            return false;
        }

        GridCell otherCell = (GridCell) other;
        if (this.row != otherCell.row) {
            return false;
        }
        return this.column == otherCell.column;
    }
}
