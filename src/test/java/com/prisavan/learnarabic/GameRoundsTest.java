/*
 * Plays each menu-row game for one round through the window: open it from a first start, give a
 * miss or wrong answer in most tests, then the right ones, and check that a fresh round is dealt
 * once the clock runs on. The host makes no surface for the drawn games, so surface() fires the
 * surface callbacks and returns a bitmap canvas. frames() steps the game screen by hand, and
 * touchScene()/dragScene() send finger events through the root view, sharing the static downTime
 * from a gesture's DOWN onward. runUnlooped() keeps the bee buzz from looping, and
 * TextBoundsShadowPaint gives text a height for the trolley numbers.
 */
package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.Colors.Color_Balloon;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Fruits.Fruits_Shopping;
import com.prisavan.learnarabic.Game.Find_Picture;
import com.prisavan.learnarabic.Game.Order_Letters_of_words;
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;
import com.prisavan.learnarabic.Numbers.How_Many_Ducks;
import java.util.function.Supplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;
import unnamed.AppConstants;
import unnamed.BalloonSprite;
import unnamed.BeeSprite;
import unnamed.GameSurfaceView;
import unnamed.LabelCloud;
import unnamed.Lane;
import unnamed.PassengerSprite;
import unnamed.SoundManager;
import unnamed.Trolley;

/** Games opened from their menu rows: each takes a wrong and a right answer, wins a round and deals the next. */
@RunWith(RobolectricTestRunner.class)
public class GameRoundsTest {

    /**
     * A JUnit rule from the shared driver, set up before and torn down after each test in this
     * class.
     */
    @Rule
    public final ExternalResource celebrationsInStep = AppDriver.celebrationsInStep();

    @Test
    public void findPicture() {
        Find_Picture game = AppDriver.openRow(AppDriver.firstStart(), Find_Picture.class);
        // Six seconds of clock let the opening of the round finish; the next check fails if the
        // pictures are still locked by then.
        AppDriver.run(6000);
        assertTrue("the pictures stay locked", game.inputEnabled);
        // One flat order for pictures, sounds and names: the first vehicle is one thing in all three.
        int vehicle = AppConstants.getImages2().length + AppConstants.getImages3().length;
        // Pictures and sounds must line up one to one, so a single index picks both.
        assertEquals(game.soundIds.length, game.pictureIds.length);
        // Vehicles follow the two earlier groups in the flat order: if images2 held 10 and images3
        // held 12, the first vehicle would sit at index 22 in pictures, sounds and names alike.
        assertEquals(AppConstants.vehiclePictures()[0], game.getPictureId(vehicle));
        assertEquals(AppConstants.vehicleSounds()[0], game.getSoundId(vehicle));
        assertEquals(AppConstants.vehicleNames()[0], game.wordList.get(vehicle));
        // The speaker shows the name of the picture the round asks for.
        assertEquals(game.wordList.get(game.targetIndex), game.speakerText.getText().toString());

        ImageView[] pictures = {game.firstPicture, game.secondPicture, game.thirdPicture};
        int[] indexes = {game.firstIndex, game.secondIndex, game.thirdIndex};
        // Finds which of the three pictures holds the target; (right + 1) % 3 then names another
        // one, e.g. right 2 taps picture 0.
        int right = 0;
        while (indexes[right] != game.targetIndex) right++;
        AppDriver.tap(pictures[(right + 1) % 3]);
        // A wrong tap only counts a mistake and leaves the round open.
        assertEquals(1, game.mistakeCount);
        AppDriver.tap(pictures[right]);
        // The right tap locks input and hides the other pictures until the next round.
        assertFalse(game.inputEnabled);
        assertEquals(View.INVISIBLE, pictures[(right + 1) % 3].getVisibility());
        // Ten seconds cover the celebration; the new round clears the mistakes, shows every
        // picture again and unlocks input.
        AppDriver.run(10000);
        assertEquals(0, game.mistakeCount);
        assertEquals(View.VISIBLE, pictures[(right + 1) % 3].getVisibility());
        assertTrue("no next round", game.inputEnabled);
    }

    @Test
    public void howManyDucks() {
        How_Many_Ducks game = AppDriver.openRow(AppDriver.firstStart(), How_Many_Ducks.class);
        AppDriver.run(6000);
        assertTrue(game.inputEnabled);
        ImageView[] choices = {game.numberChoice1, game.numberChoice2, game.numberChoice3};
        int[] values = {game.choice1Value, game.choice2Value, game.choice3Value};
        int right = 0;
        while (values[right] != game.correctAnswer) right++;
        int answer = game.correctAnswer;
        // A wrong choice is marked selected while input stays open, and three seconds pass before
        // the right tap.
        AppDriver.tap(choices[(right + 1) % 3]);
        assertTrue(choices[(right + 1) % 3].isSelected());
        assertTrue(game.inputEnabled);
        AppDriver.run(3000);
        AppDriver.tap(choices[right]);
        // The right choice is marked activated and locks input until the next round.
        assertFalse(game.inputEnabled);
        assertTrue(choices[right].isActivated());
        // A new round deals other numbers until one differs (a round may ask the same count again).
        boolean dealt = false;
        // Each new round gets ten seconds, for up to five rounds. A round asking the same count is
        // answered again, so the loop only ends early on a different count.
        for (int i = 0; i < 5 && !dealt; i++) {
            AppDriver.run(10000);
            assertTrue("no next round", game.inputEnabled);
            dealt = game.correctAnswer != answer;
            if (!dealt) {
                values = new int[] {game.choice1Value, game.choice2Value, game.choice3Value};
                right = 0;
                while (values[right] != game.correctAnswer) right++;
                AppDriver.tap(choices[right]);
            }
        }
        assertTrue("the same count is asked again and again", dealt);
        // The duck view at the new count's index must be visible, so allDuckViews has at least
        // correctAnswer + 1 entries.
        assertEquals(View.VISIBLE, game.allDuckViews[game.correctAnswer].getVisibility());
    }

    @Test
    public void orderLettersOfWords() {
        Order_Letters_of_words game = AppDriver.openRow(AppDriver.firstStart(), Order_Letters_of_words.class);
        AppDriver.shown(game);
        AppDriver.run(4000);
        String word = game.targetWord;
        // A wrong order first (the letters as the buttons show them, unless that is the word), then the word.
        if (word.length() > 1) {
            // Reads the button letters in order. Only when they differ from the word is tapping
            // them a wrong order; a one-letter word skips this, as it has no wrong order.
            String shown = "";
            for (int i = 0; i < word.length(); i++) shown += ((Button) game.letterButtons.get(i)).getText();
            if (!shown.equals(word)) {
                for (int i = 0; i < word.length(); i++) AppDriver.tap((Button) game.letterButtons.get(i));
                // A wrong full order leaves nothing filled.
                assertEquals(0, game.filledCount);
                AppDriver.run(1000);
                // A second later the answer text is back in its default colour.
                assertEquals(game.defaultAnswerColor, game.answerView.getCurrentTextColor());
            }
        }
        // Builds the word letter by letter, tapping the first enabled, visible button with that
        // letter. A repeated letter reaches a second button only if the first was disabled or
        // hidden by its tap.
        for (int i = 0; i < word.length(); i++) {
            String letter = String.valueOf(word.charAt(i));
            for (Object b : game.letterButtons) {
                Button button = (Button) b;
                if (button.isEnabled() && button.getVisibility() == View.VISIBLE && button.getText().toString().equals(letter)) {
                    AppDriver.tap(button);
                    break;
                }
            }
        }
        assertEquals(word, game.answerView.getText().toString());
        // The eraser stays disabled while the finished word is celebrated; re-enabled, it marks
        // the next word.
        assertFalse(game.eraserView.isEnabled());
        AppDriver.run(15000);
        assertTrue("no next word", game.eraserView.isEnabled());
        assertEquals(0, game.filledCount);
        assertEquals(View.GONE, game.actionBarAnimation.getVisibility());
    }

    @Test
    public void colorTrain() {
        MainActivity_plus menu = AppDriver.firstStart();
        Color_Train game = AppDriver.openRow(menu, Color_Train.class);
        // Twelve seconds let the train arrive and unlock the cars.
        AppDriver.run(12000);
        assertTrue("the cars stay locked", game.ActiveTaskIsTraining);
        View wrong = null;
        for (View car : game.slotViews) {
            // Every car must face the child, with no Y rotation left over from a turn.
            assertEquals("a car is not turned to the child", 0f, car.getRotationY(), 0.01f);
            // Any car whose tag differs from the train's colour serves as the wrong one; the last
            // such car is kept.
            if (!car.getTag().toString().equals(game.trainView.getTag().toString())) wrong = car;
        }
        // Dropping a wrong car onto the train counts one mistake.
        AppDriver.drag(wrong, game.trainView);
        assertEquals(1, game.mistakeCount);
        AppDriver.run(2000);
        // Each right car sends the train off and back for the next colour, until the round's cars are loaded.
        for (int loaded = 0; loaded < game.roundSize; loaded++) {
            View right = null;
            for (View car : game.slotViews) {
                if (car.getVisibility() == View.VISIBLE && car.getTag().toString().equals(game.trainView.getTag().toString())) right = car;
            }
            AppDriver.drag(right, game.trainView);
            // A loaded car leaves the board, and tapCount counts the cars loaded so far.
            assertEquals(View.INVISIBLE, right.getVisibility());
            assertEquals(loaded + 1, game.tapCount);
            // There is no wait after the last car; the fifteen seconds below cover the round's
            // end.
            if (loaded + 1 < game.roundSize) AppDriver.run(8000);
        }
        AppDriver.run(15000);
        assertEquals("no next round", 0, game.tapCount);
        assertEquals(View.VISIBLE, game.slotViews.get(0).getVisibility());
        assertTrue(game.ActiveTaskIsTraining);
    }

    @Test
    public void fruitsShopping() {
        Fruits_Shopping game = AppDriver.openRow(AppDriver.firstStart(), Fruits_Shopping.class);
        AppDriver.run(3000);
        assertTrue("the fruits can't be dragged", game.dragEnabled);
        View other = null;
        // A fruit tagged "false" is one outside the shopping list, and the last such fruit is
        // used.
        for (View fruit : game.fruitImages) {
            if (fruit.getTag().toString().equals("false")) other = fruit;
        }
        AppDriver.drag(other, game.basketImage);
        // Dropping it in the basket collects nothing.
        assertEquals(0, game.collectedCount);
        AppDriver.run(1500);
        // After 1.5 s it has slid back to where it started.
        assertEquals(0f, other.getTranslationY(), 0.01f);
        // Each check entry fetches one visible fruit with the same tag; the break keeps it to one
        // fruit per entry.
        for (ImageView check : game.checkImages) {
            for (View fruit : game.fruitImages) {
                if (fruit.getVisibility() == View.VISIBLE && fruit.getTag().equals(check.getTag())) {
                    AppDriver.drag(fruit, game.basketImage);
                    AppDriver.run(500);
                    break;
                }
            }
        }
        // The order is complete at four fruits, and dragging then locks.
        assertEquals(4, game.collectedCount);
        assertFalse(game.dragEnabled);
        AppDriver.run(15000);
        assertEquals("no next order", 0, game.collectedCount);
        // The next order starts with the first basket picture hidden again.
        assertEquals(View.INVISIBLE, game.basketImages.get(0).getVisibility());
        assertTrue(game.dragEnabled);
    }

    @Test
    public void alphabetOrderLetterOfWord() {
        Alphabet_Order_Letter_Of_Word game = AppDriver.openRow(AppDriver.firstStart(), Alphabet_Order_Letter_Of_Word.class);
        AppDriver.run(3000);
        assertTrue(game.canTouch);
        for (Object tile : game.letterViews) {
            // A tile's text with zero alpha would be invisible, so each tile's colour must have
            // some opacity.
            assertNotEquals("a letter tile drawn in a clear colour", 0, Color.alpha(((TextView) tile).getCurrentTextColor()));
        }
        String word = game.currentWord;
        for (Object v : game.letterViews) {
            View letter = (View) v;
            // The first visible tile that isn't the expected letter is dropped once, giving
            // exactly one wrong attempt.
            if (letter.getVisibility() == View.VISIBLE && !letter.getTag().toString().equals(game.expectedLetter)) {
                AppDriver.drag(letter, game.wordAnswerView);
                assertEquals(1, game.wrongAttempts);
                AppDriver.run(1500);
                break;
            }
        }
        for (int i = 0; i < word.length(); i++) {
            for (Object v : game.letterViews) {
                View letter = (View) v;
                // expectedLetter is read afresh on each pass, so it follows the game as it moves
                // along the word.
                if (letter.getVisibility() == View.VISIBLE && letter.getTag().toString().equals(game.expectedLetter)) {
                    AppDriver.drag(letter, game.wordAnswerView);
                    break;
                }
            }
        }
        assertEquals(word, game.wordAnswerView.getText().toString());
        AppDriver.run(15000);
        // The next word starts from its first letter with no wrong attempts.
        assertEquals("no next word", 0, game.letterIndex);
        assertEquals(0, game.wrongAttempts);
        assertTrue(game.canTouch);
    }

    /** The host makes no surface: made and sized as Android does, and a bitmap of the view's size to draw frames on. */
    private static Canvas surface(GameSurfaceView view) {
        // Calls the surface callbacks in the order Android does, with the view's own size. The
        // asserts check that the game screen took that width and height, to within half a pixel.
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        assertEquals(view.getWidth(), view.get_screen().width, 0.5f);
        assertEquals(view.getHeight(), view.get_screen().viewHeight, 0.5f);
        return new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
    }

    private static void frames(GameSurfaceView view, Canvas canvas, int count, float seconds) {
        for (int i = 0; i < count; i++) {
            // Advances the game screen by a fixed step, apart from the driver's clock; e.g. three
            // calls of 0.016 s move it about 48 ms.
            view.get_screen().frame(canvas, seconds);
        }
    }

    /**
     * Set on each DOWN and reused for every later event until the next DOWN, so a gesture's move
     * and up events carry the time its DOWN began.
     */
    private static long downTime;

    /** One finger event at a point of the scene, sent through the window. */
    private static void touchScene(GameSurfaceView view, int action, float x, float y) {
        int[] at = new int[2];
        // Event points are in window coordinates, so the view's offset in the window is added to
        // the scene point.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent e = MotionEvent.obtain(downTime, now, action, at[0] + x, at[1] + y, 0);
        // Dispatching from the root view sends the event down the window's path, as a real touch
        // would.
        view.getRootView().dispatchTouchEvent(e);
        // An event taken from obtain is handed back once it has been dispatched.
        e.recycle();
    }

    /** A finger put on the scene at (x, y), moved in steps to where target points after each frame, and lifted there. */
    private static void dragScene(GameSurfaceView view, Canvas canvas, float x, float y, Supplier<float[]> target) {
        touchScene(view, MotionEvent.ACTION_DOWN, x, y);
        // A tiny 0.001 s frame after each event lets the screen act on the touch without moving
        // the scene much.
        frames(view, canvas, 1, 0.001f);
        for (int i = 1; i <= 8; i++) {
            float[] to = target.get();
            // Step i of 8 puts the finger i/8 of the way from the start toward the target's
            // current point. For example, from x 100 toward 500, step 2 lands at 100 + 400 * 2 / 8
            // = 200.
            touchScene(view, MotionEvent.ACTION_MOVE, x + (to[0] - x) * i / 8, y + (to[1] - y) * i / 8);
            frames(view, canvas, 1, 0.001f);
        }
        // The target is read once more, so the finger is lifted where the target points now.
        float[] to = target.get();
        touchScene(view, MotionEvent.ACTION_UP, to[0], to[1]);
        frames(view, canvas, 1, 0.001f);
    }

    private static float[] centre(RectF r) {
        return new float[] {r.centerX(), r.centerY()};
    }

    /** Runs the clock with the bees' buzz unlooped as it starts: a looping sound would replay at one instant. */
    private static void runUnlooped(long millis) {
        // Every 100 ms the current effect player has its looping turned off before the clock
        // moves, so a buzz started during the previous step is unlooped within one step.
        for (long t = 0; t < millis; t += 100) {
            MediaPlayer effect = SoundManager.getInstance().secondaryPlayer;
            if (effect != null) {
                try {
                    // setLooping throws IllegalStateException on a player in a state that rejects
                    // it; that case is ignored and the clock runs on.
                    effect.setLooping(false);
                } catch (IllegalStateException released) {
                }
            }
            AppDriver.run(100);
        }
    }

    /**
     * The host's plain graphics measure every text 0 high; the trolleys size their numbers until the text is tall
     * enough, so here text is measured as high as its size, as on a device.
     */
    @Implements(Paint.class)
    public static class TextBoundsShadowPaint extends ShadowPaint {
        @RealObject Paint paint;

        @Implementation
        protected void getTextBounds(String text, int start, int end, Rect bounds) {
            float size = paint.getTextSize();
            // Text is as high as its size and 0.6 of the size wide per character: size 40 with 3
            // characters gives (0, -40, 72, 0).
            bounds.set(0, (int) -size, (int) (size * 0.6f * (end - start)), 0);
        }
    }

    @Test
    @Config(shadows = TextBoundsShadowPaint.class)
    public void amusmentParkNumber() {
        MainActivity_plus menu = AppDriver.firstStart();
        Amusment_Park_Number game = AppDriver.openRow(menu, Amusment_Park_Number.class);
        AppDriver.shown(game);
        GameSurfaceView view = game.renderView;
        Canvas canvas = surface(view);
        // A few frames lay out the scene before the clock lets the round open.
        frames(view, canvas, 3, 0.016f);
        AppDriver.run(6000);
        assertEquals(5, game.gameScreen.trolleyBackup.size());
        for (int round = 0; round < 5; round++) {
            PassengerSprite trolley = null;
            // The last trolley that can be dragged is the one taken.
            for (PassengerSprite t : game.gameScreen.trolleyBackup) if (t.draggable) trolley = t;
            float[] from = centre(trolley.bounds);
            if (round == 0) {
                // Let go away from every cloud: a miss.
                int[] held = {-1};
                // While the trolley is held, the supplier records its number, then points at the
                // bottom-left corner, away from every cloud.
                dragScene(view, canvas, from[0], from[1], () -> {
                    if (game.gameScreen.dragged != null) held[0] = game.gameScreen.dragged.numberId;
                    return new float[] {2f, view.getHeight() - 2f};
                });
                assertEquals(0, game.score);
                // A miss scores nothing but shows the held trolley's number as the current text.
                assertEquals(String.valueOf(held[0]), game.currentText);
                AppDriver.run(3000);
                // After three seconds the trolley has gone back, so its bounds are read again.
                from = centre(trolley.bounds);
            }
            dragScene(view, canvas, from[0], from[1], () -> {
                // Re-evaluated at each step: points at the cloud with the held trolley's number,
                // or at the top-left corner while nothing is held.
                for (LabelCloud cloud : game.gameScreen.cloudSprites) {
                    if (game.gameScreen.dragged != null && cloud.numberId == game.gameScreen.dragged.numberId) return centre(cloud.bounds);
                }
                return new float[] {2f, 2f};
            });
            assertEquals(round + 1, game.score);
            AppDriver.run(4000);
            // Two frames bring the scene up to date after the clock has run.
            frames(view, canvas, 2, 0.016f);
        }
        AppDriver.run(15000);
        assertEquals("no next round", 0, game.score);
        frames(view, canvas, 2, 0.016f);
        // The next round deals five trolleys again, with the first one draggable.
        assertEquals(5, game.gameScreen.trolleyBackup.size());
        assertTrue(game.gameScreen.trolleyBackup.get(0).draggable);
    }

    @Test
    public void colorAmusmentPark() {
        MainActivity_plus menu = AppDriver.firstStart();
        Color_Amusment_Park game = AppDriver.openRow(menu, Color_Amusment_Park.class);
        AppDriver.shown(game);
        GameSurfaceView view = game.renderView;
        Canvas canvas = surface(view);
        frames(view, canvas, 3, 0.016f);
        AppDriver.run(6000);
        assertEquals(5, game.gameScreen.trolleys.size());
        for (int round = 0; round < 5; round++) {
            Trolley trolley = null;
            // As with the trolleys above, the last available one is taken.
            for (Trolley t : game.gameScreen.trolleys) if (t.available) trolley = t;
            float[] from = centre(trolley.bounds);
            if (round == 0) {
                int[] held = {-1};
                dragScene(view, canvas, from[0], from[1], () -> {
                    // Here the held colour index shows in validid after a miss, and currentLevel
                    // counts the right drops.
                    if (game.gameScreen.grabbedSprite != null) held[0] = game.gameScreen.grabbedSprite.colorIndex;
                    return new float[] {2f, view.getHeight() - 2f};
                });
                assertEquals(0, game.currentLevel);
                assertEquals(String.valueOf(held[0]), game.validid);
                AppDriver.run(3000);
                from = centre(trolley.bounds);
            }
            dragScene(view, canvas, from[0], from[1], () -> {
                for (Lane cloud : game.gameScreen.labels) {
                    if (game.gameScreen.grabbedSprite != null && cloud.colorIndex == game.gameScreen.grabbedSprite.colorIndex) return centre(cloud.bounds);
                }
                return new float[] {2f, 2f};
            });
            assertEquals(round + 1, game.currentLevel);
            AppDriver.run(4000);
            frames(view, canvas, 2, 0.016f);
        }
        AppDriver.run(15000);
        assertEquals("no next round", 0, game.currentLevel);
        frames(view, canvas, 2, 0.016f);
        assertEquals(5, game.gameScreen.trolleys.size());
    }

    @Test
    public void beeHousesNumbers() {
        MainActivity_plus menu = AppDriver.firstStart();
        Bee_Houses_Numbers game = AppDriver.openRow(menu, Bee_Houses_Numbers.class);
        GameSurfaceView view = game.renderView;
        Canvas canvas = surface(view);
        runUnlooped(6000);
        // The number shown is AppConstants.NUMBERS[targetNumber], one more than its index: as many bees.
        int bees = AppConstants.NUMBERS[game.targetNumber];
        // Drop 0 is the miss, then one drop per bee: a shown number 3 means four drags.
        for (int drop = 0; drop <= bees; drop++) {
            BeeSprite bee = null;
            // Steps frames of 0.05 s, up to 200 of them (10 s of scene time), until a bee lies
            // wholly inside the view and within the left 60% of its width. The last such bee is
            // taken.
            for (int i = 0; i < 200 && bee == null; i++) {
                frames(view, canvas, 1, 0.05f);
                for (BeeSprite b : game.gameScreen.entities) {
                    if (b.bounds.left > 0 && b.bounds.top > 0 && b.bounds.right < view.getWidth() * 0.6f && b.bounds.bottom < view.getHeight()) bee = b;
                }
            }
            float[] from = centre(bee.bounds);
            if (drop == 0) {
                // Let go away from the hive: no bee counted.
                dragScene(view, canvas, from[0], from[1], () -> new float[] {view.getWidth() * 0.3f, view.getHeight() - 4f});
                assertEquals(0, game.tapCount);
                // A missed drop counts nothing, so the counted drops start at 1.
                continue;
            }
            // Dropping on the hive's centre counts the bee.
            dragScene(view, canvas, from[0], from[1], () -> centre(game.gameScreen.hiveRect));
            assertEquals(drop, game.tapCount);
            // There is no wait after the last bee, as the scene is checked at once.
            if (drop < bees) runUnlooped(3000);
        }
        // The last bee fills the number: the scene goes, and the next number follows the celebration.
        assertEquals(View.INVISIBLE, game.renderView.getVisibility());
        runUnlooped(15000);
        assertEquals("no next round", 0, game.tapCount);
        assertEquals(View.VISIBLE, game.renderView.getVisibility());
    }

    @Test
    public void colorBalloon() {
        MainActivity_plus menu = AppDriver.firstStart();
        Color_Balloon game = AppDriver.openRow(menu, Color_Balloon.class);
        AppDriver.shown(game);
        GameSurfaceView view = game.balloonRender;
        Canvas canvas = surface(view);
        AppDriver.run(6000);
        frames(view, canvas, 1, 0.016f);
        // A tap on the sky bursts nothing.
        touchScene(view, MotionEvent.ACTION_DOWN, view.getWidth() - 2f, 2f);
        touchScene(view, MotionEvent.ACTION_UP, view.getWidth() - 2f, 2f);
        frames(view, canvas, 1, 0.001f);
        assertEquals(0, game.gameScreen.pops);
        // Bursts balloons until the screen reports the game finished.
        while (!game.gameScreen.finished) {
            BalloonSprite balloon = null;
            for (int i = 0; i < 200 && balloon == null; i++) {
                frames(view, canvas, 1, 0.05f);
                for (Object b : game.gameScreen.balloons) {
                    RectF r = ((BalloonSprite) b).bounds;
                    // A balloon is only tapped once its top is below 60 px and its bottom inside
                    // the view.
                    if (r.top > 60 && r.bottom < view.getHeight()) balloon = (BalloonSprite) b;
                }
            }
            int pops = game.gameScreen.pops;
            touchScene(view, MotionEvent.ACTION_DOWN, balloon.bounds.centerX(), balloon.bounds.centerY());
            touchScene(view, MotionEvent.ACTION_UP, balloon.bounds.centerX(), balloon.bounds.centerY());
            frames(view, canvas, 1, 0.001f);
            // Each tap on a balloon's centre bursts exactly one.
            assertEquals(pops + 1, game.gameScreen.pops);
            AppDriver.run(500);
        }
        AppDriver.run(15000);
        frames(view, canvas, 2, 0.016f);
        // Fifteen seconds later a new game has started with no pops.
        assertFalse("no next game", game.gameScreen.finished);
        assertEquals(0, game.gameScreen.pops);
    }

    @Test
    public void colorBeeDrag() {
        MainActivity_plus menu = AppDriver.firstStart();
        Color_Bee_Drag game = AppDriver.openRow(menu, Color_Bee_Drag.class);
        GameSurfaceView view = game.beeRender;
        Canvas canvas = surface(view);
        runUnlooped(8000);
        int color = game.startColorIndex;
        // right is 0 when the start house shows the start colour, else 1. For example, colour 4
        // with house tag "4" makes right 0, so the first drop goes to flower 1 and the second to
        // flower 0.
        int right = String.valueOf(color).equals(game.startHouse.getTag().toString()) ? 0 : 1;
        for (int drop = 0; drop < 2; drop++) {
            BeeSprite bee = null;
            for (int i = 0; i < 200 && bee == null; i++) {
                frames(view, canvas, 1, 0.05f);
                for (BeeSprite b : game.screen.bees) {
                    if (b.bounds.left > 0 && b.bounds.top > 0 && b.bounds.right < view.getWidth() && b.bounds.bottom < view.getHeight()) bee = b;
                }
            }
            float[] from = centre(bee.bounds);
            int house = drop == 0 ? 1 - right : right;
            dragScene(view, canvas, from[0], from[1], () -> centre(game.screen.flowerRects.get(house)));
            AppDriver.run(100);
            if (drop == 0) {
                // The wrong flower counts one mistake, and two seconds pass before the right drop.
                assertEquals(1, game.mistakeCount);
                runUnlooped(2000);
            }
        }
        assertEquals(1, game.tapCount);
        // After the right drop, one tap is counted and the mistake count is back to zero.
        assertEquals(0, game.mistakeCount);
        runUnlooped(10000);
        frames(view, canvas, 2, 0.016f);
        // After the next round's clock and frames, the screen must not report crashed.
        assertFalse("no next round", game.screen.crashed);
    }
}
