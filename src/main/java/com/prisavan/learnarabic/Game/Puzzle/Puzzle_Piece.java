/*
 * Holds one puzzle piece's data in an image view: its size, its bitmap, two coordinate pairs and a
 * can_move flag. Each is behind a plain getter and setter with no checks or logic.
 */
package com.prisavan.learnarabic.Game.Puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import unnamed.StyledImageView;

public final class Puzzle_Piece extends StyledImageView {

    public int piece_width;
    public int piece_height;
    /**
     * The setter only stores the reference; it does not pass the bitmap to the view.
     */
    public Bitmap imageBitmappp;
    /**
     * A second coordinate pair kept beside x_coord and y_coord; this class never relates or
     * updates them itself.
     */
    public int x_coord_noleft;
    public int y_coord_notop;
    public int x_coord;
    public int y_coord;
    public boolean can_move;

    public Puzzle_Piece(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
        this.can_move = true;
    }

    public final boolean getCan_move() {
        return this.can_move;
    }

    public final Bitmap getImageBitmappp() {
        return this.imageBitmappp;
    }

    public final int getPiece_height() {
        return this.piece_height;
    }

    public final int getPiece_width() {
        return this.piece_width;
    }

    public final int getX_coord() {
        return this.x_coord;
    }

    public final int getX_coord_noleft() {
        return this.x_coord_noleft;
    }

    public final int getY_coord() {
        return this.y_coord;
    }

    public final int getY_coord_notop() {
        return this.y_coord_notop;
    }

    public final void setCan_move(boolean canMove) {
        this.can_move = canMove;
    }

    public final void setImageBitmappp(Bitmap bitmap) {
        this.imageBitmappp = bitmap;
    }

    public final void setPiece_height(int pieceHeight) {
        this.piece_height = pieceHeight;
    }

    public final void setPiece_width(int pieceWidth) {
        this.piece_width = pieceWidth;
    }

    public final void setX_coord(int xCoord) {
        this.x_coord = xCoord;
    }

    public final void setX_coord_noleft(int xCoordNoLeft) {
        this.x_coord_noleft = xCoordNoLeft;
    }

    public final void setY_coord(int yCoord) {
        this.y_coord = yCoord;
    }

    public final void setY_coord_notop(int yCoordNoTop) {
        this.y_coord_notop = yCoordNoTop;
    }

    /**
     * can_move stays at Java's default of false here, since only the attribute constructor sets it
     * true.
     */
    public Puzzle_Piece(Context context) {
        super(context);
    }
}
