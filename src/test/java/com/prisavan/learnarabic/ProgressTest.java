package com.prisavan.learnarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;
import com.prisavan.learnarabic.Colors.Colors;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.ActivityLaunchData;
import unnamed.AdInterstitialHelper;
import unnamed.Analytics;
import unnamed.AppContainer;
import unnamed.FruitShootFragment;
import unnamed.FruitsDragDropFragment;
import unnamed.FruitsMainFragment;
import unnamed.FruitsShoppingFragment;
import unnamed.ProgressBinder;
import unnamed.QuizFragment;

/** Progress: a finished item is stored once and shows as done; a course's last star ends it. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Test
    public void aLessonItemIsStoredOnceAndShowsOnTheLessonsTile() {
        MainActivity_plus menu = firstStartMusicOff();
        Colors lesson = AppDriver.openRow(menu, Colors.class);
        // colours 0 and 1 shown five times in all: 0, 1, 0, 1, 0
        for (int i = 0; i < 4; i++) {
            untilUnlocked(lesson);
            AppDriver.tap(i % 2 == 0 ? lesson.nextButton : lesson.backButton);
        }
        untilUnlocked(lesson);
        assertEquals(0, lesson.currentIndex);

        assertEquals(2, AppContainer.get(lesson).getLanguageDao().getProgressDetails(lesson.progressId).size());
        float due = 2 * 100f / lesson.colorCount;
        assertEquals(due, AppContainer.get(lesson).getProgressDao().findProgressById(lesson.progressId).getProgressPercent(), 0.01f);

        // back on the menu, the lesson's tile shows what was done
        AppDriver.tap(lesson.finishButton);
        MainActivity_plus again = (MainActivity_plus) AppDriver.start(new Intent(lesson, MainActivity_plus.class));
        AppDriver.run(500);
        for (int position = 0; position < again.sectionItems.size(); position++) {
            Object item = again.sectionItems.get(position);
            if (item instanceof ActivityLaunchData && Colors.class.getName().equals(((ActivityLaunchData) item).dirActivity)) {
                again.mainRecyclerView.scrollToPosition(position);
                AppDriver.run(300);
                ProgressBar bar = ((ProgressBinder) again.mainRecyclerView.findViewHolderForAdapterPosition(position)).progressBar;
                assertEquals(View.VISIBLE, bar.getVisibility());
                assertEquals(Math.round(due), bar.getProgress());
                return;
            }
        }
        throw new AssertionError("no menu row for the colours lesson");
    }

    @Test
    public void aFruitPlayedToItsLastStarLightsItsStarsAndItsTile() {
        MainActivity_plus menu = firstStartMusicOff();
        // frames come with the clock, so the arrow sweeps while the clock runs on
        ShadowChoreographer.setPaused(true);
        All_Fruits_Activity course = AppDriver.openRow(menu, All_Fruits_Activity.class);
        FruitsMainFragment list = level(course, FruitsMainFragment.class);
        AppDriver.tap(list.gridRecyclerView.findViewHolderForAdapterPosition(0).itemView);

        // the fruit's name is heard; then its shape: drag the fruit onto it
        FruitsDragDropFragment drag = level(course, FruitsDragDropFragment.class);
        assertEquals("L----", stars(course));
        for (ImageView fruit : new ImageView[] {drag.fruitImage1, drag.fruitImage2, drag.fruitImage3}) {
            if (String.valueOf(drag.targetIndex).equals(fruit.getTag().toString())) {
                AppDriver.drag(fruit, drag.topImage);
            }
        }

        // shoot the fruit each time the arrow passes it, four times
        FruitShootFragment shoot = level(course, FruitShootFragment.class);
        assertEquals("LL---", stars(course));
        View root = shoot.contentParent.getRootView();
        float[] spot = AppDriver.centre(shoot.contentParent);
        for (int step = 0; step < 4000 && shoot.shotCount < 4; step++) {
            AppDriver.run(10);
            float middle = shoot.arrowView.getY() + shoot.arrowView.getHeight() / 2f;
            for (ImageView fruit : shoot.fruitViews) {
                if (shoot.canShoot && !fruit.isActivated() && String.valueOf(shoot.selectedPosition).equals(fruit.getTag())
                        && middle > fruit.getTop() + 4 && middle < fruit.getBottom() - 4) {
                    AppDriver.tapAt(root, spot[0], spot[1]);
                }
            }
        }

        // put it in the basket
        FruitsShoppingFragment shop = level(course, FruitsShoppingFragment.class);
        assertEquals("LLL--", stars(course));
        for (int i = 0; i < 100 && !shop.touchEnabled; i++) {
            AppDriver.run(100);
        }
        for (View product : shop.productImages) {
            if (String.valueOf(shop.selectedPosition).equals(product.getTag())) {
                AppDriver.drag(product, shop.basketGroup);
            }
        }

        // pick its name (or its picture): the last star
        QuizFragment quiz = level(course, QuizFragment.class);
        assertEquals("LLLL-", stars(course));
        View answer = quiz.firstChoice == quiz.targetPosition ? quiz.firstButton
                : quiz.secondChoice == quiz.targetPosition ? quiz.secondButton : quiz.thirdButton;
        if (answer.getVisibility() != View.VISIBLE) {
            answer = quiz.firstChoice == quiz.targetPosition ? quiz.imageOne
                    : quiz.secondChoice == quiz.targetPosition ? quiz.imageTwo : quiz.imageThree;
        }
        AppDriver.tap(answer);
        AppDriver.run(1000);
        for (int i = 0; i < 300 && course.starAnimating; i++) {
            AppDriver.run(100);
        }

        assertEquals("LLLLL", stars(course));
        FruitsMainFragment back = (FruitsMainFragment) course.getSupportFragmentManager().findFragmentByTag(FruitsMainFragment.class.getName());
        assertTrue("not back on the list", back.isVisible());
        assertEquals(1, back.items.get(0).getState());
        assertEquals(1, AppContainer.get(course).getLanguageDao().getProgressDetails(course.progressId).size());
        // the list takes the next fruit
        AppDriver.tap(back.gridRecyclerView.findViewHolderForAdapterPosition(1).itemView);
        level(course, FruitsDragDropFragment.class);
    }

    /** Runs the clock until the lesson takes taps again (its colour has been said), up to a minute. */
    private static void untilUnlocked(Colors lesson) {
        for (int i = 0; i < 300 && !lesson.interactionEnabled; i++) {
            AppDriver.run(200);
        }
        assertTrue("the lesson stays locked", lesson.interactionEnabled);
    }

    /** First start, then the background music switched off as Settings does (its loop would hold the clock). */
    @Test
    public void aFruitLiftedJustBesideItsShapeIsTaken() {
        All_Fruits_Activity course = AppDriver.openRow(firstStartMusicOff(), All_Fruits_Activity.class);
        AppDriver.tap(level(course, FruitsMainFragment.class).gridRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        FruitsDragDropFragment drag = level(course, FruitsDragDropFragment.class);
        float[] shape = AppDriver.centre(drag.topImage);
        // an eighth of the shape's width right of its edge, within the quarter the game allows
        float[] beside = {shape[0] + drag.topImage.getWidth() * 5 / 8f, shape[1]};
        for (ImageView fruit : new ImageView[] {drag.fruitImage1, drag.fruitImage2, drag.fruitImage3}) {
            if (String.valueOf(drag.targetIndex).equals(fruit.getTag().toString())) {
                AppDriver.dragAt(fruit.getRootView(), AppDriver.centre(fruit), beside);
                assertEquals(View.INVISIBLE, fruit.getVisibility());
            }
        }
    }

    private static MainActivity_plus firstStartMusicOff() {
        MainActivity_plus menu = AppDriver.firstStart();
        Analytics.putBoolean("sound_background", false);
        AdInterstitialHelper.soundEnabled = false;
        AdInterstitialHelper.stopMusic();
        return menu;
    }

    /** Runs the clock until the course shows a level of the class (up to 30 s). */
    private static <T extends Fragment> T level(All_Fruits_Activity course, Class<T> type) {
        for (int i = 0; i < 300; i++) {
            Fragment shown = course.getSupportFragmentManager().findFragmentByTag(type.getName());
            if (shown != null && shown.isResumed() && shown.isVisible() && shown.getView().getWidth() > 0) {
                AppDriver.run(300);
                return type.cast(shown);
            }
            AppDriver.run(100);
        }
        throw new AssertionError("the course shows no " + type.getSimpleName() + "; stars " + stars(course));
    }

    /** The course's star row: L for a lit star, - for a dim one. */
    private static String stars(All_Fruits_Activity course) {
        StringBuilder row = new StringBuilder();
        for (ImageView star : new ImageView[] {course.star1, course.star2, course.star3, course.star4, course.star5}) {
            row.append(star.getColorFilter() == null ? 'L' : '-');
        }
        return row.toString();
    }
}
