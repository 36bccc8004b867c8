package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Fruits.Fruits_Shopping;
import com.prisavan.learnarabic.Game.Find_Picture;
import com.prisavan.learnarabic.Game.Order_Letters_of_words;
import com.prisavan.learnarabic.Numbers.How_Many_Ducks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppConstants;

/** Games opened from their menu rows: each takes a wrong and a right answer, wins a round and deals the next. */
@RunWith(RobolectricTestRunner.class)
public class GameRoundsTest {

    @Test
    public void findPicture() {
        Find_Picture game = AppDriver.openRow(AppDriver.firstStart(), Find_Picture.class);
        AppDriver.run(6000);
        assertTrue("the pictures stay locked", game.inputEnabled);
        // One flat order for pictures, sounds and names: the first vehicle is one thing in all three.
        int vehicle = AppConstants.getImages2().length + AppConstants.getImages3().length;
        assertEquals(game.soundIds.length, game.pictureIds.length);
        assertEquals(AppConstants.vehiclePictures()[0], game.getPictureId(vehicle));
        assertEquals(AppConstants.vehicleSounds()[0], game.getSoundId(vehicle));
        assertEquals(AppConstants.vehicleNames()[0], game.wordList.get(vehicle));
        assertEquals(game.wordList.get(game.targetIndex), game.speakerText.getText().toString());

        ImageView[] pictures = {game.firstPicture, game.secondPicture, game.thirdPicture};
        int[] indexes = {game.firstIndex, game.secondIndex, game.thirdIndex};
        int right = 0;
        while (indexes[right] != game.targetIndex) right++;
        AppDriver.tap(pictures[(right + 1) % 3]);
        assertEquals(1, game.pendingCode);
        AppDriver.tap(pictures[right]);
        assertFalse(game.inputEnabled);
        assertEquals(View.INVISIBLE, pictures[(right + 1) % 3].getVisibility());
        AppDriver.run(10000);
        assertEquals(0, game.pendingCode);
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
        AppDriver.tap(choices[(right + 1) % 3]);
        assertTrue(choices[(right + 1) % 3].isSelected());
        assertTrue(game.inputEnabled);
        AppDriver.run(3000);
        AppDriver.tap(choices[right]);
        assertFalse(game.inputEnabled);
        assertTrue(choices[right].isActivated());
        // A new round deals other numbers until one differs (a round may ask the same count again).
        boolean dealt = false;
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
            String shown = "";
            for (int i = 0; i < word.length(); i++) shown += ((Button) game.letterButtons.get(i)).getText();
            if (!shown.equals(word)) {
                for (int i = 0; i < word.length(); i++) AppDriver.tap((Button) game.letterButtons.get(i));
                assertEquals(0, game.filledCount);
                AppDriver.run(1000);
                assertEquals(game.defaultAnswerColor, game.answerView.getCurrentTextColor());
            }
        }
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
        AppDriver.run(12000);
        assertTrue("the cars stay locked", game.ActiveTaskIsTraining);
        View wrong = null;
        for (View car : game.slotViews) {
            if (!car.getTag().toString().equals(game.trainView.getTag().toString())) wrong = car;
        }
        AppDriver.drag(wrong, game.trainView);
        assertEquals(1, game.pendingCode);
        AppDriver.run(2000);
        // Each right car sends the train off and back for the next colour, until the round's cars are loaded.
        for (int loaded = 0; loaded < game.roundSize; loaded++) {
            View right = null;
            for (View car : game.slotViews) {
                if (car.getVisibility() == View.VISIBLE && car.getTag().toString().equals(game.trainView.getTag().toString())) right = car;
            }
            AppDriver.drag(right, game.trainView);
            assertEquals(View.INVISIBLE, right.getVisibility());
            assertEquals(loaded + 1, game.tapCount);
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
        for (View fruit : game.fruitImages) {
            if (fruit.getTag().toString().equals("false")) other = fruit;
        }
        AppDriver.drag(other, game.basketImage);
        assertEquals(0, game.collectedCount);
        AppDriver.run(1500);
        assertEquals(0f, other.getTranslationY(), 0.01f);
        for (ImageView check : game.checkImages) {
            for (View fruit : game.fruitImages) {
                if (fruit.getVisibility() == View.VISIBLE && fruit.getTag().equals(check.getTag())) {
                    AppDriver.drag(fruit, game.basketImage);
                    AppDriver.run(500);
                    break;
                }
            }
        }
        assertEquals(4, game.collectedCount);
        assertFalse(game.dragEnabled);
        AppDriver.run(15000);
        assertEquals("no next order", 0, game.collectedCount);
        assertEquals(View.INVISIBLE, game.basketImages.get(0).getVisibility());
        assertTrue(game.dragEnabled);
    }

    @Test
    public void alphabetOrderLetterOfWord() {
        Alphabet_Order_Letter_Of_Word game = AppDriver.openRow(AppDriver.firstStart(), Alphabet_Order_Letter_Of_Word.class);
        AppDriver.run(3000);
        assertTrue(game.canTouch);
        String word = game.currentWord;
        for (Object v : game.letterViews) {
            View letter = (View) v;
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
                if (letter.getVisibility() == View.VISIBLE && letter.getTag().toString().equals(game.expectedLetter)) {
                    AppDriver.drag(letter, game.wordAnswerView);
                    break;
                }
            }
        }
        assertEquals(word, game.wordAnswerView.getText().toString());
        AppDriver.run(15000);
        assertEquals("no next word", 0, game.letterIndex);
        assertEquals(0, game.wrongAttempts);
        assertTrue(game.canTouch);
    }
}
