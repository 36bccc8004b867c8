/*
 * One row of the piece list, showing a piece image. bind takes the piece at a position from the
 * adapter and adds a touch listener. On finger down, that listener stores the touch point on the
 * adapter, starts a drag and then tells the adapter's fragment, if any, which row it was.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

/**
 * A row of the puzzle's piece list: the piece's picture (a). Touching it starts dragging the piece
 * (the piece is the drag's local state) and tells the puzzle screen which row is being dragged.
 */
public class TileViewHolder extends RecyclerView.ViewHolder {
    public final ImageView a;

    public TileViewHolder(View itemView) {
        super(itemView);
        this.a = itemView.findViewById(R.id.holder_puzzle_tile_image);
    }

    public static TileViewHolder create(ViewGroup parent) {
        return new TileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_puzzle_tile, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bind(final PuzzleAdapter adapter, int position) {
        final PuzzlePiece piece = (PuzzlePiece) adapter.pieces.get(position);
        a.setImageBitmap(piece.bitmap);
        a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only a finger down starts a drag; returning false for moves and ups leaves them
                // to the view.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // The position is read at touch time, not taken from bind, because rows can shift
                // after binding; a row being removed reports NO_POSITION and the touch is refused.
                int current = getBindingAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return false;
                }
                // The start point lives on the adapter, which all rows share, so only the latest
                // drag's point is kept.
                adapter.startX = event.getX();
                adapter.startY = event.getY();
                view.startDragAndDrop(ClipData.newPlainText("piece", String.valueOf(current)),
                        new View.DragShadowBuilder(view), piece, 0);
                if (adapter.fragment != null) {
                    adapter.fragment.onItemAction(current, piece);
                }
                return true;
            }
        });
    }
}
