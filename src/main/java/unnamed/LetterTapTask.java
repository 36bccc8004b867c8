/*
 * Handles one tap of a letter tile on the Missing_Letter screen, which is reached through
 * answerState.owner. It hit-tests the tap against each enabled fish view, using margins sized from
 * the tile. If the tile's tag matches that fish, it fills in the letter, counts progress, saves
 * the score, plays a counting voice and starts an animation picked by the fish's index. If the tag
 * does not match, it tracks repeated mistakes and plays an error sound, and it may shake the right
 * fish. The owner's progressCount, answerText, sameMistakeCount, selectedIndex, cachedBitmap and
 * animators carry state from one tap to the next.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.R;

public final class LetterTapTask implements Runnable
{
	/**
	 * The owner is cast to Missing_Letter, and value is cast to Integer and used as the text
	 * colour for a correct fill.
	 */
	public final AnswerContext answerState;

	public final LetterTile touchedTile;

	/**
	 * Compared against getLocationOnScreen, so both must be screen coordinates, not view-local
	 * ones.
	 */
	public final float touchX;
	public final float touchY;

	public LetterTapTask(AnswerContext answerState, LetterTile letterTile, float touchX, float touchY)
	{
		this.answerState = answerState;
		this.touchedTile = letterTile;

		this.touchX = touchX;
		this.touchY = touchY;
	}

	@Override
	public final void run()
	{
		// Both locals refer to the same owner object, so a change through one is seen through the
		// other.
		Missing_Letter poolLetter = (Missing_Letter) answerState.owner;
		Missing_Letter poolLetter2 = (Missing_Letter) answerState.owner;
		LetterTile letterTile = touchedTile;

		RectF clickableRegion = letterTile.bounds;
		// Example: a 90x80 tile gives horizontalAdjust 90 and verticalAdjust 20. A 100x60 fish at
		// screen (300,400) then gets topLeft (210,380) and bottomRight (340,460), and the extra
		// slack below raises the bottom to 480 when the first fish is also 60 tall.
		int horizontalAdjust = (int) clickableRegion.width();
		int verticalAdjust = (int) (clickableRegion.height() / 4);

		// find the enabled fish view under the touch point, allowing a margin around each one
		TextView closestLetter = null;
		// Reset before each loop guarded by LocaleUtils.loopLimitReached(); both searches below rely
		// on it starting at 0.
		LocaleUtils.loopCounter = 0;

		// Fish views are checked in list order and the first enabled one that contains the tap
		// wins, so when zones overlap the earlier fish takes the tap.
		for (int i = 0; i != poolLetter.fishViews.size() && !LocaleUtils.loopLimitReached(); i++)
		{
			TextView currentLetter = poolLetter.fishViews.get(i);

			if (currentLetter.isEnabled())
			{
				int[] location = new int[]{0, 0};
				currentLetter.getLocationOnScreen(location);

				Point topLeft = new Point(location[0] - horizontalAdjust, location[1] - verticalAdjust);
				Point bottomRight = new Point(topLeft.x + currentLetter.getWidth() + horizontalAdjust / 3, topLeft.y + currentLetter.getHeight() + verticalAdjust);

				// add a bit of error zone
				bottomRight.y += poolLetter.fishViews.get(0).getHeight() / 3;

				if (touchX >= topLeft.x && touchX <= bottomRight.x && touchY >= topLeft.y && touchY <= bottomRight.y)
				{
					closestLetter = currentLetter;
					break;
				}
			}
		}

		if (closestLetter != null)
		{
			// Every fish view must carry a tag, because toString is called on it. A tap is correct
			// when that tag's text equals the tile's tag.
			if (closestLetter.getTag().toString().equals(letterTile.tag))
			{
				closestLetter.setText(letterTile.letter);
				closestLetter.setTextColor((Integer) answerState.value);
				poolLetter.progressCount++;

				// Progress is checked for exactly five, and at that point touch is turned off and
				// the bubbles are cleared.
				if (poolLetter.progressCount == 5)
				{
					poolLetter.setTouchAllowed(false);
					poolLetter.letterRenderView.clearBubbles();
				}

				// The mistake count is kept only when the earlier wrong taps were made with this
				// same tile. Otherwise it is cleared before it goes into the score.
				if (poolLetter.answerText.equals("") || !poolLetter.answerText.equals(letterTile.tag))
				{
					poolLetter.sameMistakeCount = 0;
					poolLetter.answerText = "";
				}

				// index of the tapped fish view, falling back to the first one when it is not found
				LocaleUtils.loopCounter = 0;
				int i = 0;

				while (true)
				{
					if (i >= poolLetter.fishViews.size() || LocaleUtils.loopLimitReached())
					{
						i = 0;
						break;
					}

					if (poolLetter.fishViews.get(i).getId() == closestLetter.getId())
					{
						break;
					}

					i++;
				}

				// The tag must be an integer string, or parseInt throws. When no id matched, this
				// reads the first fish's tag.
				int data_id = Integer.parseInt(poolLetter.fishViews.get(i).getTag().toString());

				// This call runs before sameMistakeCount is reset below, so the score update gets
				// the mistake count for this tile.
				AppContainer.get(poolLetter).getLanguageDao().updateProgressScore(poolLetter.savedProgress, data_id, poolLetter, poolLetter.sameMistakeCount);

				SoundManager.getInstance().play(poolLetter, LetterData.getCountingVoice(data_id));
				poolLetter.sameMistakeCount = 0;

				// False on the fifth correct answer, so the countdown is restarted only while the
				// round is still going.
				boolean fishFaced = poolLetter.progressCount < 5;

				// Fish 0 to 4 use orange backgrounds and fish 5 and up use red ones. In both
				// groups, some indexes spin in place and the others swim up or down and back.
				if (i > 4)
				{
					// selectedView holds the fish only after the fifth correct answer and is
					// cleared on every earlier one.
					if (poolLetter2.progressCount == 5)
					{
						poolLetter2.selectedView = closestLetter;
					}
					else
					{
						poolLetter2.selectedView = null;
					}

					// Indexes 5, 7 and 9 spin and 6 and 8 dive. Any index of 10 or more returns
					// with no animation, after the score and sound have already happened.
					switch (i)
					{
						case 5:
						case 7:
						case 9:
						{
							ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(closestLetter, View.ROTATION, 360);
							rotateAnimation.setInterpolator(new LinearInterpolator());
							closestLetter.setBackgroundResource(R.drawable.fish_red_center);
							BubbleAnimation bubbleIt = null;
							// The bubble bitmap is cached on the owner and decoded again only when
							// missing or recycled, at the finishButton's size divided by 3.2. If
							// decoding gives null, the animation runs without bubbles and its
							// listener gets a null BubbleAnimation.
							if (poolLetter2.cachedBitmap == null || poolLetter2.cachedBitmap.isRecycled())
							{
								poolLetter2.cachedBitmap = BitmapLoader.decodeScaled(poolLetter2.getResources(), R.drawable.bubble_numbers_letters, (int) (poolLetter2.finishButton.getWidth() / 3.2), (int) (poolLetter2.finishButton.getHeight() / 3.2));
							}

							if (poolLetter2.cachedBitmap != null)
							{
								bubbleIt = new BubbleAnimation(poolLetter2, poolLetter2.cachedBitmap);
								bubbleIt.setRotationSpeed(0);
								bubbleIt.setSpeedRange(0, 0.04f, 0, -0.1f);
								bubbleIt.setFadeOut(200, new AccelerateInterpolator());
								bubbleIt.emitFrom((int) (closestLetter.getX() + closestLetter.getWidth() / 2), (int) closestLetter.getY());
								rotateAnimation.addUpdateListener(new CenterPositionUpdater(bubbleIt, closestLetter, 3));
							}

							// One full 360-degree turn over 1.5 seconds at constant speed.
							rotateAnimation.setDuration(1500);
							rotateAnimation.addListener(new FishAnimationListener(poolLetter2, bubbleIt, closestLetter, 3));

							if (fishFaced)
							{
								poolLetter2.startCountdown();
							}
							poolLetter2.animators.add(rotateAnimation);
							rotateAnimation.start();
							return;
						}

						case 6:
						case 8:
						{
							float height = poolLetter2.contentLayout.getHeight();
							// The target moves the fish's bottom edge down to the content layout's
							// height. Example: a layout 1000 tall with a fish at y 700 that is 100
							// tall gives a shift of 200.
							ObjectAnimator translationDown = ObjectAnimator.ofFloat(closestLetter, "translationY", height - closestLetter.getY() - (float) closestLetter.getHeight());
							ObjectAnimator translationUp = ObjectAnimator.ofFloat(closestLetter, "translationY", 0);
							translationDown.setDuration(1000);
							translationUp.setInterpolator(new LinearInterpolator());
							translationDown.setInterpolator(new LinearInterpolator());
							translationUp.setDuration(1000);
							closestLetter.setBackgroundResource(R.drawable.fish_red_sprite);
							BubbleAnimation bubbleIt = null;
							if (poolLetter2.cachedBitmap == null || poolLetter2.cachedBitmap.isRecycled())
							{
								poolLetter2.cachedBitmap = BitmapLoader.decodeScaled(poolLetter2.getResources(), R.drawable.bubble_numbers_letters, (int) (poolLetter2.finishButton.getWidth() / 3.2), (int) (poolLetter2.finishButton.getHeight() / 3.2));
							}

							if (poolLetter2.cachedBitmap != null)
							{
								bubbleIt = new BubbleAnimation(poolLetter2, poolLetter2.cachedBitmap);
								bubbleIt.setRotationSpeed(0);
								bubbleIt.setSpeedRange(0, 0.04f, 0, -0.1f);
								bubbleIt.setFadeOut(200, new AccelerateInterpolator());
								bubbleIt.emitFrom((int) (closestLetter.getX() + closestLetter.getWidth() / 2), (int) (closestLetter.getY() + closestLetter.getHeight() / 4));
								translationDown.addUpdateListener(new CenterPositionUpdater(bubbleIt, closestLetter, 2));
							}

							// The set plays down and then back to translation 0, each leg taking
							// one second.
							AnimatorSet moveUpAndDownSet = new AnimatorSet();
							moveUpAndDownSet.setInterpolator(new LinearInterpolator());
							moveUpAndDownSet.playSequentially(translationDown, translationUp);

							poolLetter2.animators.add(moveUpAndDownSet);
							moveUpAndDownSet.start();
							moveUpAndDownSet.addListener(new FishAnimationListener(poolLetter2, bubbleIt, closestLetter, 2));

							if (fishFaced)
							{
								poolLetter2.startCountdown();
							}
							return;
						}

						default:
						{
							return;
						}
					}
				}
				else
				{
					if (poolLetter2.progressCount == 5)
					{
						poolLetter2.selectedView = closestLetter;
					}
					else
					{
						poolLetter2.selectedView = null;
					}

					switch (i)
					{
						case 0:
						case 2:
						case 4:
						{
							// Setting translationY to minus getY lifts the fish to the parent's
							// top. Example: y 350 gives -350, and the second animator then brings
							// it back to 0.
							ObjectAnimator translationUp = ObjectAnimator.ofFloat(closestLetter, "translationY", -closestLetter.getY());
							ObjectAnimator translationDown = ObjectAnimator.ofFloat(closestLetter, "translationY", 0);
							translationUp.setDuration(1000);
							translationDown.setInterpolator(new LinearInterpolator());
							translationUp.setInterpolator(new LinearInterpolator());
							translationDown.setDuration(1000);
							closestLetter.setBackgroundResource(R.drawable.fish_orange_sprite);
							BubbleAnimation bubbleIt = null;
							if (poolLetter2.cachedBitmap == null || poolLetter2.cachedBitmap.isRecycled())
							{
								poolLetter2.cachedBitmap = BitmapLoader.decodeScaled(poolLetter2.getResources(), R.drawable.bubble_numbers_letters, (int) (poolLetter2.finishButton.getWidth() / 3.2), (int) (poolLetter2.finishButton.getHeight() / 3.2));
							}

							if (poolLetter2.cachedBitmap != null)
							{
								bubbleIt = new BubbleAnimation(poolLetter2, poolLetter2.cachedBitmap);
								bubbleIt.setRotationSpeed(0);
								bubbleIt.setSpeedRange(0, 0.04f, 0, -0.1f);
								bubbleIt.setFadeOut(200, new AccelerateInterpolator());
								bubbleIt.emitFrom((int) (closestLetter.getX() + closestLetter.getWidth() / 2), (int) closestLetter.getY());
								translationDown.addUpdateListener(new CenterPositionUpdater(bubbleIt, closestLetter, 0));
							}

							AnimatorSet moveUpAndDownSet = new AnimatorSet();
							moveUpAndDownSet.setInterpolator(new LinearInterpolator());
							moveUpAndDownSet.playSequentially(translationUp, translationDown);
							poolLetter2.animators.add(moveUpAndDownSet);
							moveUpAndDownSet.start();
							moveUpAndDownSet.addListener(new FishAnimationListener(poolLetter2, bubbleIt, closestLetter, 0));
							if (fishFaced)
							{
								poolLetter2.startCountdown();
							}
							return;
						}

						case 1:
						case 3:
						{
							ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(closestLetter, View.ROTATION, 360);
							rotateAnimation.setInterpolator(new LinearInterpolator());
							closestLetter.setBackgroundResource(R.drawable.fish_orange_center);
							BubbleAnimation bubbleIt = null;
							if (poolLetter2.cachedBitmap == null || poolLetter2.cachedBitmap.isRecycled())
							{
								poolLetter2.cachedBitmap = BitmapLoader.decodeScaled(poolLetter2.getResources(), R.drawable.bubble_numbers_letters, (int) (poolLetter2.finishButton.getWidth() / 3.2), (int) (poolLetter2.finishButton.getHeight() / 3.2));
							}

							if (poolLetter2.cachedBitmap != null)
							{
								bubbleIt = new BubbleAnimation(poolLetter2, poolLetter2.cachedBitmap);
								bubbleIt.setRotationSpeed(0);
								bubbleIt.setSpeedRange(0, 0.04f, 0, -0.1f);
								bubbleIt.setFadeOut(200, new AccelerateInterpolator());
								bubbleIt.emitFrom((int) (closestLetter.getX() + closestLetter.getWidth() / 2), (int) closestLetter.getY());
								rotateAnimation.addUpdateListener(new CenterPositionUpdater(bubbleIt, closestLetter, 1));
							}

							rotateAnimation.setDuration(1500);
							rotateAnimation.addListener(new FishAnimationListener(poolLetter2, bubbleIt, closestLetter, 1));

							if (fishFaced)
							{
								poolLetter2.startCountdown();
							}
							poolLetter2.animators.add(rotateAnimation);
							rotateAnimation.start();
							return;
						}

						default:
						{
							return;
						}
					}
				}
			}

			// If letter tapped is not correct one

			if (poolLetter.answerText.equals(letterTile.tag))
			{
				// Tapping the same wrong tile again raises the count, while a different wrong tile
				// saves its tag and starts the count at 0. Example: three wrong taps with one tile
				// give 0, 1 and 2.
				poolLetter.sameMistakeCount = poolLetter.sameMistakeCount + 1;
			}
			else
			{
				poolLetter.answerText = letterTile.tag;
				poolLetter.sameMistakeCount = 0;
			}

			poolLetter.startCountdown();
			SoundManager.getInstance().play(poolLetter, R.raw.incorrect_place1);

			// The first wrong tap only moves selectedIndex from 0 to 1. From the next wrong tap
			// on, the first fish whose tag matches the tile plays the vibration animation.
			if (poolLetter.selectedIndex >= 1)
			{
				for (int i = 0; i < poolLetter.fishViews.size(); i++)
				{
					if (poolLetter.fishViews.get(i).getTag().toString().equals(letterTile.tag))
					{
						poolLetter.fishViews.get(i).startAnimation(AnimationUtils.loadAnimation(poolLetter, R.anim.vibration));
						break;
					}
				}
			}
			else
			{
				int selectedIndex = poolLetter.selectedIndex;
				poolLetter.selectedIndex = selectedIndex + 1;
			}
			// The tapped letter is shown in the render view after every wrong tap.
			poolLetter.letterRenderView.showLetter(letterTile.letter);
		}
		else
		{
			// A tap that hits no fish only restarts the countdown and shows the letter. It plays
			// no sound and leaves the mistake counts alone.
			poolLetter.startCountdown();
			poolLetter.letterRenderView.showLetter(letterTile.letter);
		}
	}
}
