/*
 * Runs many small deferred actions through one Runnable, where each instance pairs a kind number
 * with a target object and run() switches on the kind. Each branch casts the target to the type it
 * expects, so a caller must pair every kind with the matching target type or run() fails with
 * ClassCastException. The branches cover game screens (help animations, ads, analytics, button
 * background resets), a jigsaw builder that cuts an image into tabbed pieces, a Room
 * table-invalidation refresh, delivery of a posted LiveData value, fast-scroller hiding, soft
 * keyboard display and background music. The puzzle builder posts new kind-10 instances of itself
 * to retry until the image view has been laid out.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Alphabet.Find_Alphabet;
import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Alphabet.Sort_Same_Letters_of_Word;
import com.prisavan.learnarabic.Alphabet.Spell_The_Word;
import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;
import com.prisavan.learnarabic.Fruits.Fruits;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop;
import com.prisavan.learnarabic.Fruits.Fruits_Shopping;
import com.prisavan.learnarabic.Game.Drawing_Pixel.Drawing_Pixel;
import com.prisavan.learnarabic.Game.Order_Letters_of_words;
import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.webservice.API;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Dispatcher used with view post calls and executors: the two final fields are fixed at
 * construction and read once in run(), so one instance always performs the same action on the same
 * object.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 are handled explicitly, and any other value falls to
     * the default branch, which expects a StaggeredGridLayoutManager target.
     */
    public final int kind;
    /**
     * Object acted on; its required runtime type depends on kind (for example PuzzleFragment for
     * 10, InvalidationTracker for 15, LiveData for 17).
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Cuts the fragment's current photo into gridSize rows by columns jigsaw pieces and shows them
     * shuffled in the fragment's RecyclerView. The emptied image view then keeps only the piece
     * outlines as a board. Each piece bitmap extends a third into its left and upper neighbours,
     * which holds tabs that bulge out on the left and top edges and matching notches cut into the
     * right and bottom edges.
     */
    private final void buildPuzzlePieces() {
        PuzzleFragment fragment = (PuzzleFragment) this.target;
        // A detached fragment has no activity and no resources to decode from, so the whole build
        // is skipped and no retry is posted.
        if (fragment.getActivity() != null) {
            // Before layout the view reports zero size, which would make the sampled decode and
            // the piece sizes meaningless; that case is handled by the retry branch at the end.
            if (fragment.imageView.getWidth() > 0 && fragment.imageView.getHeight() > 0) {
                // Decodes the photo chosen by photoIndex, sampled down toward the view's current
                // width and height to limit memory use.
                Bitmap decoded = BitmapLoader.decodeSampledBitmap(fragment.getActivity().getResources(), fragment.puzzleImages[fragment.photoIndex], fragment.imageView.getWidth(), fragment.imageView.getHeight());
                // A failed or recycled decode ends the build silently; unlike the zero-size case,
                // nothing is reposted.
                if (decoded != null && !decoded.isRecycled()) {
                    fragment.imageView.setImageBitmap(decoded);
                    ImageView imageView = fragment.imageView;
                    // Capacity is rows times columns, the number of pieces a full build adds;
                    // gridSize serves as the row count throughout the loops.
                    ArrayList pieces = new ArrayList<>(fragment.gridSize * fragment.columns);
                    // Reads back the bitmap just set on the view; it is later erased and reused as
                    // the outline board.
                    Bitmap source = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    // left, top, width and height of the image as drawn inside the view
                    int[] bounds = new int[4];
                    if (imageView.getDrawable() != null) {
                        float[] values = new float[9];
                        // The image matrix holds the fit scale the ImageView applied; indexes 0
                        // and 4 are the x and y scale factors, which turn the intrinsic size into
                        // the drawn size.
                        imageView.getImageMatrix().getValues(values);
                        float scaleX = values[0];
                        float scaleY = values[4];
                        Drawable drawable = imageView.getDrawable();
                        float intrinsicWidth = drawable.getIntrinsicWidth();
                        float intrinsicHeight = drawable.getIntrinsicHeight();
                        int scaledWidth = Math.round(intrinsicWidth * scaleX);
                        int scaledHeight = Math.round(intrinsicHeight * scaleY);
                        bounds[2] = scaledWidth;
                        bounds[3] = scaledHeight;
                        int viewWidth = imageView.getWidth();
                        int offsetTop = (imageView.getHeight() - scaledHeight) / 2;
                        // Centres the drawn image inside the view. With a view 1000x800 and a
                        // drawn image 1200x800, left is (1000-1200)/2 = -100 and top is 0.
                        bounds[0] = (viewWidth - scaledWidth) / 2;
                        bounds[1] = offsetTop;
                    }
                    int left = bounds[0];
                    int top = bounds[1];
                    int width = bounds[2];
                    int height = bounds[3];
                    // Trims abs(offset) from both sides. In the example above, croppedWidth = 1200
                    // - 2*100 = 1000 and croppedHeight = 800, so only the part of the image that
                    // fits the view is cut up.
                    int croppedWidth = width - Math.abs(left) * 2;
                    int croppedHeight = height - Math.abs(top) * 2;
                    // Zero or negative crop sizes (for example a drawable that was null, leaving
                    // all bounds 0) give no pieces, and the build is reposted below.
                    if (croppedWidth > 0 && croppedHeight > 0) {
                        // Scales the source to the drawn size first so the crop offsets, which are
                        // in view pixels, line up with the bitmap's pixels.
                        Bitmap cropped = Bitmap.createBitmap(Bitmap.createScaledBitmap(source, width, height, true), Math.abs(left), Math.abs(top), croppedWidth, croppedHeight);
                        // Integer division drops the remainder: a crop 1000 wide with 3 columns
                        // gives tiles 333 wide, and the last pixel column is never part of a
                        // piece.
                        int tileWidth = croppedWidth / fragment.columns;
                        int tileHeight = croppedHeight / fragment.gridSize;
                        // The crop is taken before this point, so erasing the source to
                        // transparent leaves the piece images intact while the source becomes an
                        // empty board for outlines.
                        Canvas outlineCanvas = new Canvas(source);
                        source.eraseColor(0);
                        int y = 0;
                        // y is the top of the current row's tile in crop coordinates; x is reset
                        // for each row and advanced per column.
                        for (int row = 0; row < fragment.gridSize; row++) {
                            int column = 0;
                            int x = 0;
                            while (true) {
                                try {
                                    // After the last column, the row's height is added to y and
                                    // the loop for the next row starts.
                                    if (column >= fragment.columns) {
                                        y += tileHeight;
                                        break;
                                    }
                                    // pieces reach a third into their left and upper neighbours to make room for the tabs
                                    int overlapX = column > 0 ? tileWidth / 3 : 0;
                                    int overlapY = row > 0 ? tileHeight / 3 : 0;
                                    // With tileWidth 250, a piece in column 2 starts at x = 500 -
                                    // 83 = 417 and is 333 wide, so its left third overlaps column
                                    // 1.
                                    int pieceX = x - overlapX;
                                    int pieceY = y - overlapY;
                                    int pieceWidth = tileWidth + overlapX;
                                    int pieceHeight = tileHeight + overlapY;
                                    // The rectangle lies inside the crop because overlaps are only
                                    // taken toward earlier rows and columns, which always exist
                                    // when the overlap is non-zero.
                                    Bitmap tile = Bitmap.createBitmap(cropped, pieceX, pieceY, pieceWidth, pieceHeight);
                                    PuzzlePiece puzzlePiece = new PuzzlePiece();
                                    // offsetX/offsetY locate the piece's rectangle in crop
                                    // coordinates; the outline path below is drawn at these
                                    // offsets.
                                    puzzlePiece.offsetX = pieceX;
                                    puzzlePiece.offsetY = pieceY;
                                    // screenX/screenY add the image view's left and top so the
                                    // position is in the coordinates of the view's parent.
                                    puzzlePiece.screenX = pieceX + imageView.getLeft();
                                    puzzlePiece.screenY = pieceY + imageView.getTop();
                                    puzzlePiece.pieceWidth = pieceWidth;
                                    puzzlePiece.pieceHeight = pieceHeight;
                                    // A fresh ARGB_8888 bitmap supplies the transparent background
                                    // outside the piece shape.
                                    Bitmap pieceBitmap = Bitmap.createBitmap(pieceWidth, pieceHeight, Bitmap.Config.ARGB_8888);
                                    // One knob depth is used for both horizontal and vertical
                                    // tabs: a tile 200 high gives knobs 50 deep.
                                    int knobSize = tileHeight / 4;
                                    Canvas pieceCanvas = new Canvas(pieceBitmap);
                                    Path path = new Path();
                                    // outlinePath traces the same edges as path, shifted by the
                                    // piece offsets into board coordinates; every change to one
                                    // edge must be mirrored in the other or the board outline
                                    // stops matching the pieces.
                                    Path outlinePath = new Path();
                                    float startX = overlapX;
                                    float startY = overlapY;
                                    // The shape starts at the corner where the overlap ends, so
                                    // the overlap strip stays transparent unless a tab bulges into
                                    // it.
                                    path.moveTo(startX, startY);
                                    outlinePath.moveTo(puzzlePiece.offsetX + overlapX, puzzlePiece.offsetY + overlapY);
                                    // top edge
                                    if (row == 0) {
                                        // First-row pieces have no upper neighbour, so the top
                                        // edge is a straight line.
                                        path.lineTo(tile.getWidth(), startY);
                                        outlinePath.lineTo(puzzlePiece.offsetX + tile.getWidth(), puzzlePiece.offsetY + overlapY);
                                    } else {
                                        // The tab spans the middle third of the top edge: straight
                                        // to one third, a curve, then straight from two thirds to
                                        // the right edge.
                                        path.lineTo((tile.getWidth() - overlapX) / 3.0F + startX, startY);
                                        outlinePath.lineTo((tile.getWidth() - overlapX) / 3.0F + startX + puzzlePiece.offsetX, puzzlePiece.offsetY + overlapY);
                                        puzzlePiece.topTab = 1;
                                        // The tab rises into the overlap strip: with tileHeight
                                        // 200, overlapY is 66 and knobSize 50, so the curve's
                                        // control points sit at y = 16.
                                        int knobY = overlapY - knobSize;
                                        float knobTop = knobY;
                                        path.cubicTo((tile.getWidth() - overlapX) / 6.0F + startX, knobTop, (tile.getWidth() - overlapX) / 6.0F * 5.0F + startX, knobTop, (tile.getWidth() - overlapX) / 3.0F * 2.0F + startX, startY);
                                        outlinePath.cubicTo((tile.getWidth() - overlapX) / 6.0F + startX + puzzlePiece.offsetX, puzzlePiece.offsetY + knobY, (tile.getWidth() - overlapX) / 6.0F * 5.0F + startX + puzzlePiece.offsetX, puzzlePiece.offsetY + knobY, (tile.getWidth() - overlapX) / 3.0F * 2.0F + startX + puzzlePiece.offsetX, puzzlePiece.offsetY + overlapY);
                                        path.lineTo(tile.getWidth(), startY);
                                        outlinePath.lineTo(puzzlePiece.offsetX + tile.getWidth(), puzzlePiece.offsetY + overlapY);
                                    }
                                    // right edge
                                    if (column == fragment.columns - 1) {
                                        path.lineTo(tile.getWidth(), tile.getHeight());
                                        outlinePath.lineTo(puzzlePiece.offsetX + tile.getWidth(), puzzlePiece.offsetY + tile.getHeight());
                                    } else {
                                        // Pieces with a right neighbour get a notch: the curve
                                        // pulls inward by knobSize between one third and two
                                        // thirds of the edge height, leaving room for that
                                        // neighbour's left tab.
                                        path.lineTo(tile.getWidth(), (tile.getHeight() - overlapY) / 3.0F + startY);
                                        outlinePath.lineTo(puzzlePiece.offsetX + tile.getWidth(), (tile.getHeight() - overlapY) / 3.0F + startY + puzzlePiece.offsetY);
                                        path.cubicTo(tile.getWidth() - knobSize, (tile.getHeight() - overlapY) / 6.0F + startY, tile.getWidth() - knobSize, (tile.getHeight() - overlapY) / 6.0F * 5.0F + startY, tile.getWidth(), (tile.getHeight() - overlapY) / 3.0F * 2.0F + startY);
                                        outlinePath.cubicTo(tile.getWidth() - knobSize + puzzlePiece.offsetX, (tile.getHeight() - overlapY) / 6.0F + startY + puzzlePiece.offsetY, tile.getWidth() - knobSize + puzzlePiece.offsetX, (tile.getHeight() - overlapY) / 6.0F * 5.0F + startY + puzzlePiece.offsetY, puzzlePiece.offsetX + tile.getWidth(), (tile.getHeight() - overlapY) / 3.0F * 2.0F + startY + puzzlePiece.offsetY);
                                        path.lineTo(tile.getWidth(), tile.getHeight());
                                        outlinePath.lineTo(puzzlePiece.offsetX + tile.getWidth(), puzzlePiece.offsetY + tile.getHeight());
                                    }
                                    // bottom edge
                                    if (row == fragment.gridSize - 1) {
                                        // The last row has no lower neighbour, so the bottom edge
                                        // runs straight back to the left side.
                                        path.lineTo(startX, tile.getHeight());
                                        outlinePath.lineTo(puzzlePiece.offsetX + overlapX, puzzlePiece.offsetY + tile.getHeight());
                                    } else {
                                        // The bottom edge is drawn right to left, and the point
                                        // where the straight part meets the notch depends on
                                        // whether the piece has a left overlap.
                                        if (column > 0) {
                                            path.lineTo(tile.getWidth() / 2.0F + startX, tile.getHeight());
                                            outlinePath.lineTo(tile.getWidth() / 2.0F + startX + puzzlePiece.offsetX, puzzlePiece.offsetY + tile.getHeight());
                                        } else {
                                            path.lineTo(tile.getWidth() / 3.0F * 2.0F + startX, tile.getHeight());
                                            outlinePath.lineTo(tile.getWidth() / 3.0F * 2.0F + startX + puzzlePiece.offsetX, puzzlePiece.offsetY + tile.getHeight());
                                        }
                                        // The bottom notch curves upward by knobSize and ends one
                                        // third along the edge, where the path runs straight to
                                        // the left side.
                                        path.cubicTo((tile.getWidth() - overlapX) / 6.0F * 5.0F + startX, tile.getHeight() - knobSize, (tile.getWidth() - overlapX) / 6.0F + startX, tile.getHeight() - knobSize, (tile.getWidth() - overlapX) / 3.0F + startX, tile.getHeight());
                                        outlinePath.cubicTo((tile.getWidth() - overlapX) / 6.0F * 5.0F + startX + puzzlePiece.offsetX, tile.getHeight() - knobSize + puzzlePiece.offsetY, (tile.getWidth() - overlapX) / 6.0F + startX + puzzlePiece.offsetX, tile.getHeight() - knobSize + puzzlePiece.offsetY, (tile.getWidth() - overlapX) / 3.0F + startX + puzzlePiece.offsetX, puzzlePiece.offsetY + tile.getHeight());
                                        path.lineTo(startX, tile.getHeight());
                                        outlinePath.lineTo(puzzlePiece.offsetX + overlapX, puzzlePiece.offsetY + tile.getHeight());
                                    }
                                    // left edge
                                    if (column == 0) {
                                        // The first column has no left neighbour, so closing the
                                        // path draws a straight left edge.
                                        path.close();
                                        outlinePath.close();
                                    } else {
                                        // leftTab and topTab record which edges carry outward
                                        // tabs; they stay at their default when the edge is
                                        // straight.
                                        puzzlePiece.leftTab = 1;
                                        if (row > 0) {
                                            // Climbing the left edge, the path bulges outward to
                                            // knobX = overlapX - knobSize, into the overlap strip;
                                            // with tileWidth 250 that is 83 - 62 = 21.
                                            path.lineTo(startX, (tile.getHeight() - overlapY) / 3.0F * 2.0F + startY);
                                            outlinePath.lineTo(puzzlePiece.offsetX + overlapX, (tile.getHeight() - overlapY) / 3.0F * 2.0F + startY + puzzlePiece.offsetY);
                                            int knobX = overlapX - knobSize;
                                            float knobLeft = knobX;
                                            path.cubicTo(knobLeft, (tile.getHeight() - overlapY) / 6.0F * 5.0F + startY, knobLeft, (tile.getHeight() - overlapY) / 6.0F + startY, startX, (tile.getHeight() - overlapY) / 3.0F + startY);
                                            outlinePath.cubicTo(puzzlePiece.offsetX + knobX, (tile.getHeight() - overlapY) / 6.0F * 5.0F + startY + puzzlePiece.offsetY, puzzlePiece.offsetX + knobX, (tile.getHeight() - overlapY) / 6.0F + startY + puzzlePiece.offsetY, puzzlePiece.offsetX + overlapX, (tile.getHeight() - overlapY) / 3.0F + startY + puzzlePiece.offsetY);
                                        } else {
                                            // In row 0 overlapY is 0, so this branch computes the
                                            // same curve as the one above.
                                            path.lineTo(startX, (tile.getHeight() - overlapY) / 3.0F * 2.0F + startY);
                                            outlinePath.lineTo(puzzlePiece.offsetX + overlapX, (tile.getHeight() - overlapY) / 3.0F * 2.0F + startY + puzzlePiece.offsetY);
                                            int knobX = overlapX - knobSize;
                                            float knobLeft = knobX;
                                            path.cubicTo(knobLeft, tile.getHeight() / 6.0F * 5.0F + startY, knobLeft, (tile.getHeight() - overlapY) / 6.0F + startY, startX, (tile.getHeight() - overlapY) / 3.0F + startY);
                                            outlinePath.cubicTo(puzzlePiece.offsetX + knobX, tile.getHeight() / 6.0F * 5.0F + startY + puzzlePiece.offsetY, puzzlePiece.offsetX + knobX, (tile.getHeight() - overlapY) / 6.0F + startY + puzzlePiece.offsetY, puzzlePiece.offsetX + overlapX, (tile.getHeight() - overlapY) / 3.0F + startY + puzzlePiece.offsetY);
                                        }
                                        path.close();
                                        outlinePath.close();
                                    }
                                    // The filled path acts as a mask, and any opaque color works
                                    // because only its coverage is used.
                                    Paint paint = new Paint();
                                    paint.setColor(-65536);
                                    paint.setStyle(Paint.Style.FILL);
                                    pieceCanvas.drawPath(path, paint);
                                    // SRC_IN keeps the tile's pixels only where the mask was
                                    // painted, leaving everything outside the piece shape
                                    // transparent.
                                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                                    paint.setXfermode(new PorterDuffXfermode(mode));
                                    pieceCanvas.drawBitmap(tile, 0.0F, 0.0F, paint);
                                    Paint paint2 = new Paint();
                                    // The 5-pixel stroke draws this piece's outline onto the board
                                    // bitmap at the piece's crop position.
                                    paint2.setColor(Integer.MIN_VALUE);
                                    paint2.setStyle(Paint.Style.STROKE);
                                    paint2.setStrokeWidth(5.0F);
                                    outlineCanvas.drawPath(outlinePath, paint2);
                                    // The same paint is recoloured and traces the shape on the
                                    // piece itself, giving it a visible border.
                                    paint2.setColor(Color.parseColor("#aa5223"));
                                    pieceCanvas.drawPath(path, paint2);
                                    // Derived from the overlap alone: a piece with overlapX 83
                                    // gets centerX 83 / 1.5 = 55.3, and first-column and first-row
                                    // pieces get 0.
                                    puzzlePiece.centerX = startX / 1.5F;
                                    puzzlePiece.centerY = startY / 1.5F;
                                    puzzlePiece.bitmap = pieceBitmap;
                                    pieces.add(puzzlePiece);
                                    // Only reached after the piece is added, so a failed piece
                                    // does not advance x or column.
                                    x += tileWidth;
                                    column++;
                                } catch (Exception e) {
                                    // Any failure while building a piece is reported as plain text
                                    // made of the fragment's class name, a fixed marker and the
                                    // exception.
                                    String message = fragment.getClass().getSimpleName() + "_Puzzle_824_" + e;
                                    MediaType mediaType = null;
                                    try {
                                        // MediaType.get throws IllegalArgumentException for a
                                        // malformed type, in which case the body is created with a
                                        // null media type.
                                        mediaType = MediaType.get("text/plain");
                                    } catch (IllegalArgumentException ignored) {
                                        // the report is sent without a media type
                                    }
                                    RequestBody body = RequestBody.create(mediaType, message);
                                    if (fragment.getActivity() != null) {
                                        API api = ApiClientHolder.getInstance().api;
                                        Context applicationContext = fragment.getActivity().getApplicationContext();
                                        // The report is queued asynchronously through the shared
                                        // API client, and the activity is finished right away
                                        // without waiting for the result.
                                        api.send_error_in_app(new AdsRequestBody(applicationContext), body).enqueue(new ErrorCallback(19));
                                        fragment.getActivity().finish();
                                    }
                                    // The break leaves only the current row's loop; the for loop
                                    // still goes on to the next row without adding that row's
                                    // height to y.
                                    break;
                                }
                            }
                        }
                        // Puts the erased board with outlines back on the view; the shuffled
                        // pieces are shown separately in the list.
                        imageView.setImageBitmap(source);
                    } else {
                        pieces = null;
                    }
                    // Stored before the null check so a failed crop also clears any earlier piece
                    // list on the fragment.
                    fragment.tiles = pieces;
                    if (pieces == null) {
                        // This retry is not counted against tileCount, so it repeats for as long
                        // as the crop stays empty.
                        fragment.imageView.post(new TaskRunnable(10, fragment));
                        return;
                    }
                    // pieces and fragment.tiles are the same list, so the shuffle also reorders
                    // what the adapter receives.
                    Collections.shuffle(pieces);
                    if (fragment.tiles != null) {
                        // Pieces are listed in a vertical linear list; the adapter gets the
                        // fragment so it can report back to it.
                        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                        ArrayList tiles = fragment.tiles;
                        PuzzleAdapter puzzleAdapter = new PuzzleAdapter();
                        puzzleAdapter.startX = 0.0F;
                        puzzleAdapter.startY = 0.0F;
                        puzzleAdapter.pieces = tiles;
                        puzzleAdapter.fragment = fragment;
                        fragment.tileAdapter = puzzleAdapter;
                        fragment.recyclerView.setAdapter(puzzleAdapter);
                    }
                }
            } else if (++fragment.tileCount <= 4) {
                // the view is not laid out yet, try again a few times
                fragment.imageView.requestLayout();
                // Each attempt raises tileCount and posts a new build after the requested layout
                // pass, so retries stop once the count passes 4.
                fragment.imageView.post(new TaskRunnable(10, fragment));
            }
        }
    }

    /**
     * Reads the ids of every row flagged invalidated = 1 in room_table_modification_log, then runs
     * the tracker's cleanupStatement only when at least one id was found. Called from kind 15
     * inside a write transaction that commits the read and the cleanup together.
     */
    public IntSet collectInvalidatedIds() {
        InvalidationTracker tracker = (InvalidationTracker) this.target;
        IntSet intSet = new IntSet();
        // Column 0 of each result row is read as the table id, and repeated ids end up once in the
        // set.
        Cursor cursor = tracker.database.query(new SqlQuery(1, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                intSet.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
        cursor.close();
        IntSet result = intSet;
        // An empty result returns at once, so the cleanup statement is neither needed nor run.
        if (!result.backing.isEmpty()) {
            if (((InvalidationTracker) this.target).cleanupStatement != null) {
                StatementWrapper statementWrapper = ((InvalidationTracker) this.target).cleanupStatement;
                if (statementWrapper != null) {
                    statementWrapper.updateOrDelete();
                    return result;
                }
                // A missing statement is raised through Logger2, and null is returned only if that
                // call returns without throwing.
                Logger2.throwIllegalArgument("Required value was null.");
                return null;
            }
            Logger2.throwIllegalState("Required value was null.");
            return null;
        }
        return result;
    }

    /**
     * Runs the action chosen by kind on target; branches that touch an activity mostly return
     * first when it is finishing or destroyed, or for kinds 23 and 27 when it is finishing or not
     * top-resumed.
     */
    @Override
    public final void run() {
        ObjectAnimator ofPropertyValuesHolder;
        ObjectAnimator ofPropertyValuesHolder2;
        ObjectAnimator ofPropertyValuesHolder3;
        ObjectAnimator ofPropertyValuesHolder4;
        ObjectAnimator ofPropertyValuesHolder5;
        Set intersect;
        switch (this.kind) {
            // Drops the pending state before drawableStateChanged so the refresh works from the
            // current state only.
            case 0:
                ((ContentView) this.target).pendingState = null;
                ((ContentView) this.target).drawableStateChanged();
                return;
            // Fades the scroller out: from state 1 the running animation is cancelled first, from
            // state 2 it starts directly, and any other state returns unchanged.
            case 1:
                FastScroller scroller = (FastScroller) this.target;
                final ValueAnimator valueAnimator = scroller.mShowHideAnimator;
                int i = scroller.mAnimationState;
                if (i == 1) {
                    valueAnimator.cancel();
                } else if (i != 2) {
                    return;
                }
                scroller.mAnimationState = 3;
                // Animates from the value currently shown down to 0 over 500 ms, so a
                // half-finished fade-in reverses smoothly; state 3 marks the fade-out.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            // Dismisses the ad loader overlay: hides it, clears the drawer helper, frees its
            // bitmaps, then drops the reference so it is not reused.
            case 2:
                ActivityBinding dialogListener = (ActivityBinding) ((TypedCallbackAdapter) this.target).target;
                dialogListener.activity.adLoader.setVisibility(View.INVISIBLE);
                dialogListener.activity.drawerHelper.clear();
                dialogListener.activity.adLoader.recycleBitmaps();
                dialogListener.activity.adLoader = null;
                return;
            // Same teardown as kind 2, for a Drawing_Pixel activity reached through a
            // CallbackDispatcher2.
            case 3:
                ActivityBinding pixelListener = (ActivityBinding) ((CallbackDispatcher2) this.target).target;
                ((Drawing_Pixel) pixelListener.activity).adLoader.setVisibility(View.INVISIBLE);
                ((Drawing_Pixel) pixelListener.activity).drawerHelper.clear();
                ((Drawing_Pixel) pixelListener.activity).adLoader.recycleBitmaps();
                ((Drawing_Pixel) pixelListener.activity).adLoader = null;
                return;
            case 4:
                Find_Alphabet find_Alphabet = (Find_Alphabet) this.target;
                // Late posts arriving after the activity has started closing do nothing, so no
                // animator or ad work starts on a dead screen.
                if (find_Alphabet.isFinishing() || find_Alphabet.isDestroyed()) {
                    return;
                }
                // The bee demo runs only while getShowHelp() returns 0; ads and analytics below
                // run either way.
                if (find_Alphabet.session.getShowHelp() == 0) {
                    Animator animator = find_Alphabet.idleAnimator;
                    // Listeners are removed before cancel so the old set's end callback does not
                    // fire for an animation being replaced.
                    if (animator != null) {
                        animator.removeAllListeners();
                        find_Alphabet.idleAnimator.cancel();
                        find_Alphabet.idleAnimator = new AnimatorSet();
                    } else {
                        find_Alphabet.idleAnimator = new AnimatorSet();
                    }
                    // The x target is letter.x - bee.x, the offset from the bee's current position
                    // to the letter, while the y target uses the letter's own y value.
                    ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(find_Alphabet.bee, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -(find_Alphabet.bee.getX() - find_Alphabet.letter4.getX())), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, find_Alphabet.letter4.getY()));
                    ofPropertyValuesHolder.setDuration(1000L);
                    ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(find_Alphabet.bee, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -(find_Alphabet.bee.getX() - find_Alphabet.letter3.getX())), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, find_Alphabet.letter3.getY()));
                    ofPropertyValuesHolder2.setDuration(1000L);
                    ofPropertyValuesHolder3 = ObjectAnimator.ofPropertyValuesHolder(find_Alphabet.bee, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -(find_Alphabet.bee.getX() - find_Alphabet.letter2.getX())), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, find_Alphabet.letter2.getY()));
                    ofPropertyValuesHolder3.setDuration(1000L);
                    ofPropertyValuesHolder4 = ObjectAnimator.ofPropertyValuesHolder(find_Alphabet.bee, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -(find_Alphabet.bee.getX() - find_Alphabet.letter1.getX())), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, find_Alphabet.letter1.getY()));
                    ofPropertyValuesHolder4.setDuration(1000L);
                    ofPropertyValuesHolder4.addListener(new AnimatorCallback(find_Alphabet, 0));
                    // The fifth step returns to the translation captured when the set was built,
                    // so the bee ends where it started; each step lasts 1000 ms, 5 seconds in all.
                    ofPropertyValuesHolder5 = ObjectAnimator.ofPropertyValuesHolder(find_Alphabet.bee, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, find_Alphabet.bee.getTranslationX()), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, find_Alphabet.bee.getTranslationY()));
                    ofPropertyValuesHolder4.setDuration(1000L);
                    ofPropertyValuesHolder5.setDuration(1000L);
                    // Callback 0 fires around the bee's visit to the fourth animated letter, and
                    // callback 1 is attached to the whole sequence.
                    find_Alphabet.idleAnimator.addListener(new AnimatorCallback(find_Alphabet, 1));
                    ofPropertyValuesHolder.setAutoCancel(true);
                    ofPropertyValuesHolder2.setAutoCancel(true);
                    ofPropertyValuesHolder3.setAutoCancel(true);
                    ofPropertyValuesHolder4.setAutoCancel(true);
                    ofPropertyValuesHolder5.setAutoCancel(true);
                    // setAutoCancel(true) above makes each new step cancel any running animator on
                    // the bee with the same properties, so steps never fight over it.
                    find_Alphabet.idleAnimator.playSequentially(ofPropertyValuesHolder, ofPropertyValuesHolder2, ofPropertyValuesHolder3, ofPropertyValuesHolder4, ofPropertyValuesHolder5);
                    find_Alphabet.idleAnimator.start();
                }
                // Loads the banner into the activity's ad container and registers the analytics
                // instance with ImageLoader.
                Ads_Banner_View.load_ad_banner_ads(find_Alphabet.adsContent, find_Alphabet, null);
                ImageLoader.register(Analytics.init(find_Alphabet));
                // The interstitial is loaded unless the stored "f_a_l" preference equals "2"; a
                // missing value reads as "0" and counts as loading.
                if (!Analytics.prefs.getString("f_a_l", "0").equals("2")) {
                    find_Alphabet.interstitialAd.Load_Ads_InterstitialAd(find_Alphabet);
                }
                return;
            case 5:
                // ensureState is called only when a state object exists.
                BaseFragment baseFragment = (BaseFragment) this.target;
                if (baseFragment.state != null) {
                    baseFragment.ensureState();
                }
                return;
            // Runs the manager's queued actions; true is passed as the argument.
            case 6:
                ((FragmentManager) this.target).execPendingActions(true);
                return;
            case 7:
                // Restores the three answer images to their plain square background once the
                // activity is still alive.
                AnimalsSoundFragment choiceFragment = (AnimalsSoundFragment) this.target;
                if (choiceFragment.getActivity() == null || choiceFragment.getActivity().isDestroyed() || choiceFragment.getActivity().isFinishing()) {
                    return;
                }
                choiceFragment.image_1.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                choiceFragment.image_2.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                choiceFragment.image_3.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                return;
            case 8:
                DrawingFragment drawingFragment = (DrawingFragment) this.target;
                if (drawingFragment.getActivity() == null || drawingFragment.getActivity().isFinishing() || drawingFragment.getActivity().isDestroyed()) {
                    return;
                }
                // Restores the pen button's circle background and tints it blue with MULTIPLY;
                // without a context the background is set but not tinted.
                drawingFragment.penView.setBackgroundResource(R.drawable.btn_button_circle);
                if (drawingFragment.getContext() != null) {
                    drawingFragment.penView.setBackgroundTintList(ColorStateList.valueOf(drawingFragment.getContext().getColor(R.color.blue)));
                    drawingFragment.penView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                    return;
                }
                return;
            case 9:
                // Same reset as kind 7, applied to the quiz fragment's three images.
                QuizFragment quizFragment = (QuizFragment) this.target;
                if (quizFragment.getActivity() == null || quizFragment.getActivity().isDestroyed() || quizFragment.getActivity().isFinishing()) {
                    return;
                }
                quizFragment.imageOne.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                quizFragment.imageTwo.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                quizFragment.imageThree.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                return;
            case 10:
                buildPuzzlePieces();
                return;
            case 11:
                // Only the banner is loaded here; no analytics or interstitial work.
                Fruits fruits = (Fruits) this.target;
                if (fruits.isFinishing() || fruits.isDestroyed()) {
                    return;
                }
                Ads_Banner_View.load_ad_banner_ads(fruits.adsContainer, fruits, null);
                return;
            case 12:
                // Same ad and analytics start as kind 4, then the celebration plays when
                // getShowHelp() returns 0.
                Fruits_Chose_Word_By_Image fruits_Chose_Word_By_Image = (Fruits_Chose_Word_By_Image) this.target;
                if (fruits_Chose_Word_By_Image.isFinishing() || fruits_Chose_Word_By_Image.isDestroyed()) {
                    return;
                }
                Ads_Banner_View.load_ad_banner_ads(fruits_Chose_Word_By_Image.adsContent, fruits_Chose_Word_By_Image, null);
                ImageLoader.register(Analytics.init(fruits_Chose_Word_By_Image));
                if (!Analytics.prefs.getString("f_a_l", "0").equals("2")) {
                    fruits_Chose_Word_By_Image.interstitialAd.Load_Ads_InterstitialAd(fruits_Chose_Word_By_Image);
                }
                if (fruits_Chose_Word_By_Image.progressRecord.getShowHelp() == 0) {
                    Fruits_Chose_Word_By_Image.startCelebration(fruits_Chose_Word_By_Image);
                    return;
                }
                return;
            case 13:
                // Same ad and analytics start, then the hint plays when getShowHelp() returns 0.
                Fruits_Drag_And_Drop fruits_Drag_And_Drop = (Fruits_Drag_And_Drop) this.target;
                if (fruits_Drag_And_Drop.isFinishing() || fruits_Drag_And_Drop.isDestroyed()) {
                    return;
                }
                Ads_Banner_View.load_ad_banner_ads(fruits_Drag_And_Drop.adsContainer, fruits_Drag_And_Drop, null);
                ImageLoader.register(Analytics.init(fruits_Drag_And_Drop));
                if (!Analytics.prefs.getString("f_a_l", "0").equals("2")) {
                    fruits_Drag_And_Drop.interstitialAd.Load_Ads_InterstitialAd(fruits_Drag_And_Drop);
                }
                if (fruits_Drag_And_Drop.gameData.getShowHelp() == 0) {
                    Fruits_Drag_And_Drop.showHint(fruits_Drag_And_Drop);
                    return;
                }
                return;
            case 14:
                // Here analytics and the interstitial start before the banner; there is no help
                // animation.
                Fruits_Shopping fruits_Shopping = (Fruits_Shopping) this.target;
                if (fruits_Shopping.isFinishing() || fruits_Shopping.isDestroyed()) {
                    return;
                }
                ImageLoader.register(Analytics.init(fruits_Shopping));
                if (!Analytics.prefs.getString("f_a_l", "0").equals("2")) {
                    fruits_Shopping.interstitialAd.Load_Ads_InterstitialAd(fruits_Shopping);
                }
                Ads_Banner_View.load_ad_banner_ads(fruits_Shopping.adsContent, fruits_Shopping, null);
                return;
            case 15:
                // The read lock is held for the whole check and query, and the finally below
                // releases it on every path, including the early return.
                Lock lock = ((InvalidationTracker) this.target).readWriteLock.readLock();
                lock.lock();
                try {
                    // All three must hold: the tracker is initialised, this run is the one that
                    // flips pendingRefresh from true to false, and no transaction is open. If
                    // initialisation fails, the flag stays set.
                    if (((InvalidationTracker) this.target).ensureInitialization()
                            && ((InvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false)
                            && !((InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
                        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = ((InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase();
                        // Reading the flags and running the cleanup share one transaction, so both
                        // are committed together or neither is.
                        writableDatabase.beginTransaction();
                        try {
                            intersect = collectInvalidatedIds();
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    } else {
                        return;
                    }
                } catch (IllegalStateException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    intersect = java.util.Collections.emptySet();
                } catch (SQLiteException e2) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2);
                    intersect = java.util.Collections.emptySet();
                } finally {
                    lock.unlock();
                }
                // Every listener gets the same set of invalidated ids, and none is called when the
                // set is empty.
                if (!intersect.isEmpty()) {
                    InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
                    // Iterates under the map's lock so the observer map is not modified during
                    // notification.
                    synchronized (invalidationTracker.observerMap) {
                        Iterator it = invalidationTracker.observerMap.iterator();
                        while (it.hasNext()) {
                            ((InvalidationListener) ((Map.Entry) it.next()).getValue()).onInvalidated(intersect);
                        }
                    }
                }
                return;
            case 16:
                // Starts analytics and the interstitial, then the parking demo when getShowHelp()
                // returns 0; this screen loads no banner here.
                Learning_Games_Coloring_Cars learning_Games_Coloring_Cars = (Learning_Games_Coloring_Cars) this.target;
                if (learning_Games_Coloring_Cars.isFinishing() || learning_Games_Coloring_Cars.isDestroyed()) {
                    return;
                }
                ImageLoader.register(Analytics.init(learning_Games_Coloring_Cars));
                if (!Analytics.prefs.getString("f_a_l", "0").equals("2")) {
                    learning_Games_Coloring_Cars.interstitialAd.Load_Ads_InterstitialAd(learning_Games_Coloring_Cars);
                }
                if (learning_Games_Coloring_Cars.gameRecord.getShowHelp() == 0) {
                    Learning_Games_Coloring_Cars.animateToParking(learning_Games_Coloring_Cars);
                    return;
                }
                return;
            case 17:
                Object pendingValue;
                // The pending value is taken and reset to NOT_SET under mDataLock so a later post
                // is recorded as new; setValue runs after the lock is released.
                synchronized (((LiveData) this.target).mDataLock) {
                    pendingValue = ((LiveData) this.target).mPendingData;
                    ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) this.target).setValue(pendingValue);
                return;
            case 18:
                // Scrolls the main list smoothly using the activity's prepared scroller.
                MainActivity_plus mainActivity = ((ActivityRunnable) this.target).activity;
                // The target is the item count, one past the last index.
                mainActivity.pendingAction.targetPosition = mainActivity.adapter.items.size();
                mainActivity.mainRecyclerView.getLayoutManager().startSmoothScroll(mainActivity.pendingAction);
                return;
            case 19:
                try {
                    // The player is static and created only when none exists and music is enabled,
                    // so repeated posts do not start a second player.
                    if (AdInterstitialHelper.musicEnabled && AdInterstitialHelper.player == null) {
                        AdInterstitialHelper.player = MediaPlayer.create(((Context) this.target).getApplicationContext(), R.raw.backgroundmusic);
                        // Volume = 1 - ln(70) / ln(100) = 1 - 4.248 / 4.605, about 0.077, applied
                        // to both channels.
                        float log = (float) (1.0d - (Math.log(100 - 30) / Math.log(100.0d)));
                        AdInterstitialHelper.player.setLooping(true);
                        AdInterstitialHelper.player.setVolume(log, log);
                        AdInterstitialHelper.player.setAudioStreamType(3);
                        AdInterstitialHelper.player.start();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    // Creation or start failures are logged and no music plays; the player field
                    // may still hold a created player.
                    ErrorLogger2.log(e3, new StringBuilder("129"), "here");
                    return;
                }
            case 20:
                // A finger put on the bubbles (once per touch-down) stops the idle countdown,
                // as a touch does in the other drag games.
                ((Missing_Letter) ((AnswerContext) this.target).owner).cancelCountdown();
                return;
            case 21:
                // Delegates to the activity's static pop effect.
                Missing_Numbers missingNumbers = (Missing_Numbers) this.target;
                Missing_Numbers.playNumberPop(missingNumbers);
                return;
            case 22:
                com.prisavan.learnarabic.Numbers.Number number = (com.prisavan.learnarabic.Numbers.Number) this.target;
                // The pulse and cloud effect run only for a live activity whose getShowHelp()
                // returns 0.
                if (number.isFinishing() || number.isDestroyed() || number.progressRecord.getShowHelp() != 0) {
                    return;
                }
                // Reverse mode with repeat count 5 grows and shrinks the next button to 1.2x, six
                // 500 ms runs in all.
                ObjectAnimator ofPropertyValuesHolder8 = ObjectAnimator.ofPropertyValuesHolder(number.nextButton, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
                ofPropertyValuesHolder8.setDuration(500L);
                ofPropertyValuesHolder8.setRepeatMode(2);
                ofPropertyValuesHolder8.setRepeatCount(5);
                ViewGroup viewGroup = number.parentContent;
                // The emitter is placed half a button width left of the button, sized 1.2x its
                // width, and given the pulse animator; the current child count and 45 are passed
                // through.
                number.soundPlayer = new CloudEmitter(viewGroup, viewGroup.getChildCount(), number.nextButton.getX() - (number.nextButton.getWidth() / 2.0f), number.nextButton.getY(), 45, (int) (number.nextButton.getWidth() * 1.2d), ofPropertyValuesHolder8, number);
                return;
            case 23:
                // The Number activity is reached through the ComponentDispatcher's target.
                com.prisavan.learnarabic.Numbers.Number number2 = (com.prisavan.learnarabic.Numbers.Number) ((ComponentDispatcher) this.target).target;
                // Checks the isTopResumed flag, not isDestroyed, so the hint is skipped whenever the
                // activity is not resumed.
                if (number2.isFinishing() || !number2.isTopResumed) {
                    return;
                }
                // Advances one step of the activity's automatic play.
                number2.runAutoPlayStep();
                return;
            case 24:
                // Same ad and analytics start as the other games, without a help animation.
                Order_Letters_of_words order_Letters_of_words = (Order_Letters_of_words) this.target;
                if (order_Letters_of_words.isFinishing() || order_Letters_of_words.isDestroyed()) {
                    return;
                }
                Ads_Banner_View.load_ad_banner_ads(order_Letters_of_words.adContainer, order_Letters_of_words, null);
                ImageLoader.register(Analytics.init(order_Letters_of_words));
                if (!Analytics.prefs.getString("f_a_l", "0").equals("2")) {
                    order_Letters_of_words.interstitialAd.Load_Ads_InterstitialAd(order_Letters_of_words);
                }
                return;
            case 25:
                // Hands the request back to its own queue to be processed.
                PendingRequest pendingRequest = (PendingRequest) this.target;
                pendingRequest.queue.process(pendingRequest);
                return;
            case 26:
                SearchAutoComplete searchAutoComplete = (SearchAutoComplete) this.target;
                // The flag makes the keyboard request run at most once: it is shown only while a
                // request is pending, then the flag is cleared.
                if (searchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.mHasPendingShowSoftInputRequest = false;
                    return;
                }
                return;
            case 27:
                // The drag demo is skipped when the activity is finishing or not top-resumed.
                Sort_Same_Letters_of_Word sort_Same_Letters_of_Word = (Sort_Same_Letters_of_Word) this.target;
                if (sort_Same_Letters_of_Word.isFinishing() || !sort_Same_Letters_of_Word.isTopResumed) {
                    return;
                }
                // Moves the content layout from letterView2's position to the centre of
                // answerSlot2 (pivot plus left and top) over 1000 ms.
                ObjectAnimator ofPropertyValuesHolder9 = ObjectAnimator.ofPropertyValuesHolder(sort_Same_Letters_of_Word.contentLayout, PropertyValuesHolder.ofFloat("x", sort_Same_Letters_of_Word.letterView2.getX(), sort_Same_Letters_of_Word.answerSlot2.getPivotX() + sort_Same_Letters_of_Word.answerSlot2.getLeft()), PropertyValuesHolder.ofFloat("y", sort_Same_Letters_of_Word.letterView2.getY(), sort_Same_Letters_of_Word.answerSlot2.getPivotY() + sort_Same_Letters_of_Word.answerSlot2.getTop()));
                ofPropertyValuesHolder9.setDuration(1000L);
                // Restart mode with repeat count 1 plays the move twice, each time from the start.
                ofPropertyValuesHolder9.setRepeatMode(1);
                ofPropertyValuesHolder9.setRepeatCount(1);
                ViewGroup viewGroup2 = sort_Same_Letters_of_Word.contentLayout;
                // This emitter sits at 0,0 and is sized from the finish button's width.
                sort_Same_Letters_of_Word.pendingTask4 = new CloudEmitter(viewGroup2, viewGroup2.getChildCount(), 0.0f, 0.0f, 45, (int) (sort_Same_Letters_of_Word.finishButton.getWidth() * 1.2d), ofPropertyValuesHolder9, sort_Same_Letters_of_Word);
                return;
            case 28:
                // Banner first; the next-button pulse is built only when getShowHelp() returns 0.
                Spell_The_Word spell_The_Word = (Spell_The_Word) this.target;
                if (spell_The_Word.isFinishing() || spell_The_Word.isDestroyed()) {
                    return;
                }
                Ads_Banner_View.load_ad_banner_ads(spell_The_Word.adsContent, spell_The_Word, null);
                if (spell_The_Word.progressStore.getShowHelp() != 0) {
                    return;
                }
                ObjectAnimator ofPropertyValuesHolder10 = ObjectAnimator.ofPropertyValuesHolder(spell_The_Word.nextButton, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
                ofPropertyValuesHolder10.setDuration(500L);
                ofPropertyValuesHolder10.setRepeatMode(2);
                // Same pulse as kind 22, but with repeat count 20 it runs 21 times, about 10.5
                // seconds.
                ofPropertyValuesHolder10.setRepeatCount(20);
                ViewGroup viewGroup3 = spell_The_Word.contentLayout;
                spell_The_Word.pendingAction = new CloudEmitter(viewGroup3, viewGroup3.getChildCount(), spell_The_Word.nextButton.getX() - (spell_The_Word.nextButton.getWidth() / 2.0f), spell_The_Word.nextButton.getY(), 45, (int) (spell_The_Word.nextButton.getWidth() * 1.2d), ofPropertyValuesHolder10, spell_The_Word);
                return;
            default:
                // Any unlisted kind treats the target as a StaggeredGridLayoutManager and runs the
                // gap check on it.
                androidx.recyclerview.widget.GapChecker.check((StaggeredGridLayoutManager) this.target);
                return;
        }
    }
}
