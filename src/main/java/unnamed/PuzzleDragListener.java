package unnamed;

import android.view.DragEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.Game.Puzzle.Puzzle_Game_Shape;
import com.prisavan.learnarabic.Game.Puzzle.Puzzle_Piece;
import com.prisavan.learnarabic.R;

/**
 * Drop target of the puzzle board. A piece dropped near its place is laid there (as a fixed
 * Puzzle_Piece, with a burst of stars: DispatchRunnable2 kind 8) and leaves the piece list; a
 * piece dropped elsewhere goes back to the list (the listener is the PuzzleHolder of the star
 * burst). When the last piece is laid the photo shows,
 * the win sounds play and the screen goes back to the puzzle's home.
 */
public final class PuzzleDragListener extends PuzzleHolder implements View.OnDragListener {
    public PuzzleDragListener(PuzzleFragment fragment) {
        super(fragment);
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                if (event.getLocalState() instanceof PuzzlePiece) {
                    return drop(view, (PuzzlePiece) event.getLocalState(), event.getX() + view.getLeft(), event.getY() + view.getTop());
                }
                return false;
            case DragEvent.ACTION_DRAG_ENDED:
                fragment.dragIndex = -1;
                return true;
            default:
                return true;
        }
    }

    /** Lays the piece if (x, y), in the board's parent, is near the piece's centre on the board. */
    public boolean drop(View view, PuzzlePiece piece, float x, float y) {
        if (!fragment.isAdded() || fragment.tileAdapter == null) {
            return false;
        }
        float centerX = piece.screenX + piece.pieceWidth / 2.0f;
        float centerY = piece.screenY + piece.pieceHeight / 2.0f;
        float tolerance = Math.max(piece.pieceWidth, piece.pieceHeight) / 3.0f;
        if (Math.abs(x - centerX) > tolerance || Math.abs(y - centerY) > tolerance) {
            SoundPlayer.playSound(view, R.raw.incorrect_place1);
            return false;
        }
        Puzzle_Piece placed = new Puzzle_Piece(view.getContext());
        placed.setImageBitmap(piece.bitmap);
        placed.setPiece_width(piece.pieceWidth);
        placed.setPiece_height(piece.pieceHeight);
        placed.setX_coord(piece.screenX);
        placed.setY_coord(piece.screenY);
        placed.setX_coord_noleft(piece.offsetX);
        placed.setY_coord_notop(piece.offsetY);
        placed.setCan_move(false);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(piece.pieceWidth, piece.pieceHeight);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        fragment.layout.addView(placed, params);
        placed.setX(piece.screenX);
        placed.setY(piece.screenY);
        placed.post(new DispatchRunnable2(8, placed, this));

        int position = fragment.tileAdapter.pieces.indexOf(piece);
        if (position >= 0) {
            fragment.tileAdapter.pieces.remove(position);
            fragment.tileAdapter.notifyItemRemoved(position);
        }
        if (!fragment.tileAdapter.pieces.isEmpty()) {
            SoundPlayer.playSound(view, R.raw.click_effect);
            return true;
        }
        // The puzzle is done.
        fragment.photoView.setAlpha(1.0f);
        fragment.helpView.setEnabled(false);
        int[] winSounds = LocaleUtils.getPraiseSounds(view.getContext());
        SoundManager.getInstance().play(view.getContext(), winSounds[RandomUtils.nextIndex(winSounds.length)], R.raw.win_kids, new ClickReceiver() {
            @Override
            public void onStatus(int status) {
                if (status == DONE && fragment.isAdded() && fragment.getActivity() instanceof Puzzle_Game_Shape) {
                    ((Puzzle_Game_Shape) fragment.getActivity()).exitPuzzle();
                }
            }
        });
        return true;
    }
}
