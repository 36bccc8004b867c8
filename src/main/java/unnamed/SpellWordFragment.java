/*
 * Shows one word's picture and text inside the alphabet host and spells the word out. loadWord
 * resets the spelling state, reads the word index from the host's position, colors the first
 * letter and plays the directions followed by the word sound. The static showNextLetter highlights
 * and voices one letter per call, advancing charPosition; once every letter is done it resets the
 * position, starts a countdown and replays the word. pendingResume makes the first onResume after
 * view creation load the word; later resumes reload it only while the host's interstitial ad is
 * not showing.
 */
package unnamed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.R;

public class SpellWordFragment extends BaseFragment {

  public TextView wordView;
  public ImageView imageView;

  public int wordIndex = 0;
  /**
   * Null whenever no countdown is held; onPause and onStop cancel it and clear it.
   */
  public CountDownTimer letterTimer = null;
  /**
   * Letter codes of the current word, filled lazily by showNextLetter and cleared by loadWord;
   * indexed by the same position as the word text.
   */
  public int[] charCodes;
  /**
   * Next position to spell, used as an index into both the word text and charCodes.
   */
  public int charPosition = 0;
  /**
   * Reset to 0 by loadWord and again when a full spelling pass ends.
   */
  public int repeatCount = 0;
  public boolean pendingResume;

  @Override
  public final View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_alphabet_spell_word, container, false);
    wordView = (TextView) rootView.findViewById(R.id.holder_spell_the_word_word);
    imageView = (ImageView) rootView.findViewById(R.id.holder_spell_the_word_image);

    ConstraintLayout contentParent = (ConstraintLayout) rootView.findViewById(R.id.content_parent_fragment);
    pendingResume = true;
    return rootView;
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Pausing also stops any sound playing; onStop only cancels the timer.
    SoundManager.getInstance().stop();
    if (letterTimer != null) {
      letterTimer.cancel();
      letterTimer = null;
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (pendingResume) {
      pendingResume = false;
      loadWord();
    } else if (this.getHostActivity() != null) {
      HostActivity hostActivity = this.getHostActivity();
      if (hostActivity instanceof LocalizedActivity) {
        LocalizedActivity localizedActivity = (LocalizedActivity) hostActivity;
        if (!localizedActivity.interstitialAd.is_showing_ads) {
          loadWord();
        }
      }
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();

  }

  @Override
  public final void onStop() {
    super.onStop();
    if (letterTimer != null) {
      letterTimer.cancel();
      letterTimer = null;
    }
  }

  public final void loadWord() {
    // Each load restarts spelling from the first letter, discarding any pass in progress.
    charCodes = null;
    charPosition = 0;
    repeatCount = 0;

    if (this.getHostActivity() != null) {
      // Locale and layout direction are applied before the word text and sounds are read.
      LocaleUtils.applyLocale(this.getHostActivity());
      LocaleUtils.applyLayoutDirection(this.getHostActivity());

      // Casting assumes the host is an All_Alphabet_Activity; any other host type throws
      // ClassCastException here.
      All_Alphabet_Activity host = (All_Alphabet_Activity) this.getHostActivity();
      if (host != null) {
        wordIndex = host.position;
        ImageLoader2.forFragment(this)
                .load(AppConstants.getWordImage(wordIndex))
                .withDefaults()
                .into(imageView);

        SpannableString ss =
                new SpannableString(AppConstants.getWord(wordIndex));
        // Span 0 to 1 colors only the first character with the word's own color.
        ss.setSpan(
                new ForegroundColorSpan(
                        AppConstants.wordColor(wordIndex)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordView.setText(ss);
        // The directions clip is resolved for the current locale and played together with the
        // word's sound, with CallbackDispatcher4 code 15 as the completion callback.
        int isPlay = LocaleUtils.getLocalizedSound(getHostActivity(), R.raw.directions_spell_the_word);

        SoundManager.getInstance().play(
                this.getHostActivity(), isPlay, AppConstants.getWordSound(wordIndex), new CallbackDispatcher4(15, this));
      }
    }
  }

  public static void showNextLetter(SpellWordFragment fragment) {
    // Spelling continues while charPosition is below the number of letter codes; with 4 codes,
    // positions 0 to 3 are spelled, and the call at position 4 takes the restart branch.
    if (fragment.charPosition < AppConstants.lettersOf(fragment.wordIndex).length) {
      if (fragment.charCodes == null) {
        fragment.charCodes = AppConstants.lettersOf(fragment.wordIndex);
      }

      String text = AppConstants.getWord(fragment.wordIndex);
      if (fragment.charPosition < text.length()) {
        char timeChar = text.charAt(fragment.charPosition);
        // A space moves the position one step further, and that new position indexes both the text
        // and charCodes; e.g. at position 2 in "ab c", text[3] and charCodes[3] are used.
        if ((String.valueOf(timeChar)).equals(" ")) { // Skip a space between words
          fragment.charPosition++;
          timeChar = text.charAt(fragment.charPosition);
        }
        int char_code = fragment.charCodes[fragment.charPosition];
        // The two hamza forms share one sound resource; every other letter takes its sound from
        // its letter code.
        int isToPlay =
                (String.valueOf(timeChar)).equals("ئ") || (String.valueOf(timeChar)).equals("ء")
                        ? R.raw.arar29
                        : AppConstants.getLetterSound(char_code);
        // Without a host the call returns before playing, leaving charPosition unchanged, so the
        // same letter is tried again next time.
        if (fragment.getHostActivity() == null) {
          return;
        }
        SoundManager.getInstance().play(fragment.getHostActivity(), isToPlay, new CallbackDispatcher3(18, fragment));

        SpannableString ss = new SpannableString(AppConstants.getWord(fragment.wordIndex));
        // A missing context returns after the sound has already started but before the highlight
        // and advance.
        if (fragment.getHostContext() == null) {
          return;
        }
        // The red span covers just the one character at the current position.
        ss.setSpan(
                new ForegroundColorSpan(fragment.getHostContext().getColor(R.color.red_lettr_frag)),
                fragment.charPosition,
                fragment.charPosition + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.wordView.setText(ss);
        // Advancing after the highlight makes the next call move to the following letter.
        fragment.charPosition++;
      }
    } else {
      // End of word: both counters reset, a FragmentCountDown with argument 1 is started and kept
      // in letterTimer, and the word sound plays again with MultiTypeCallback code 17.
      fragment.charPosition = 0;
      fragment.repeatCount = 0;
      CountDownTimer timer = new FragmentCountDown(fragment, 1);
      fragment.letterTimer = timer.start();
      SoundManager.getInstance().play(fragment.getHostActivity(), AppConstants.getWordSound(fragment.wordIndex), new MultiTypeCallback(17, fragment));
    }
  }
}
