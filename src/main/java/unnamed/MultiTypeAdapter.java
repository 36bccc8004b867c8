/*
 * Drives a RecyclerView in one of three modes fixed by the constructor: 0 shows letter and word
 * rows from a list, 1 shows internal ad banner groups, and 2 shows a fixed two-page subscription
 * screen. getItemViewType, onCreateViewHolder and onBindViewHolder all switch on mode and must
 * agree on the view type codes 7000, 100, 101 and 10. The items and host fields are untyped shared
 * state that each mode casts to its own expected type, so they must match the mode before the
 * adapter is used.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal_Parent;
import com.prisavan.learnarabic.Billing.Subscribe;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter extends ListItemOwner {
  /**
   * Set once by each constructor to 0, 1 or 2. Mode 2 has no case label and takes each method's
   * fallback path.
   */
  public final int mode;
  /**
   * Holds a list in modes 0 and 1 and a Subscribe in mode 2. The no-argument constructor leaves it
   * null, so it must be assigned before the adapter is queried.
   */
  public Object items;
  /**
   * Holds an ImageRequestManager in modes 0 and 1, and a Subscribe used as a Context in mode 2.
   */
  public ComponentCallbacks2 host;

  public MultiTypeAdapter() {
    mode = 1;
  }

  public MultiTypeAdapter(Subscribe data, Subscribe extraData) {
    mode = 2;
    this.items = data;
    host = extraData;
  }

  public MultiTypeAdapter(ArrayList items, ImageRequestManager requests) {
    mode = 0;
    this.items = items;
    host = requests;
  }

  @Override
  public int getItemViewType(int position) {
    switch(mode) {
      case 1:
        // Ad groups get 7000, and any other row uses its position as its type, so row 3 becomes
        // type 3 and later gets an empty holder.
        return ((ArrayList) items).get(position) instanceof AdBanner_Info_Internal_Parent ? 7000 : position;
      case 0:
        // Letters map to 100, words to 101 and anything else to 10, which gets an empty holder.
        return ((List) items).get(position) instanceof LetterItem
          ? 100
          : ((List) items).get(position) instanceof WordItem
            ? 101 : 10;
    }
    return super.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch(mode) {
      case 1:
        if (viewType == 7000) {
          // The four slots follow ads_1 to ads_4 in order. Each click listener is built with the
          // holder, the parent and its slot index from 0 to 3.
          ImageView[] images = new ImageView[4];
          // create a new view
          View v = ErrorLogger2.inflate(parent, R.layout.holder_intarnal_ads, parent, false);
          InternalAdsHolder assetsViewHolder = new InternalAdsHolder(v);
          images[0] = v.findViewById(R.id.ads_1);
          images[1] = v.findViewById(R.id.ads_2);
          images[2] = v.findViewById(R.id.ads_3);
          images[3] = v.findViewById(R.id.ads_4);

          assetsViewHolder.images = images;
          images[0].setOnClickListener(new AdClickListener(this, assetsViewHolder, parent, 0));
          images[1].setOnClickListener(new AdClickListener(this, assetsViewHolder, parent, 1));
          images[2].setOnClickListener(new AdClickListener(this, assetsViewHolder, parent, 2));
          images[3].setOnClickListener(new AdClickListener(this, assetsViewHolder, parent, 3));

          return assetsViewHolder;
        }
        // Non-ad rows in mode 1 get an empty layout and are never bound.
        View v = ErrorLogger2.inflate(parent, R.layout.holder_empty, parent, false);
        return new ItemViewHolder(v);
      case 0:
        if (viewType == 100) {
          View view = ErrorLogger2.inflate(parent, R.layout.holder_alphabet_letter, parent, false);
          // The letter view and the image view get separate listeners on the same holder, tagged 0
          // and 1.
          RecyclerView.ViewHolder vh = new AlphabetHolder(view);
          ((AlphabetHolder) vh).letter = view.findViewById(R.id.holder_alphabet_letter_letter);
          ((AlphabetHolder) vh).word = view.findViewById(R.id.holder_alphabet_letter_word);
          ((AlphabetHolder) vh).image = view.findViewById(R.id.holder_alphabet_letter_imageview);
          ((AlphabetHolder) vh)
            .letter.setOnClickListener(new AlphabetClickListener((AlphabetHolder) vh, parent, 0));
          ((AlphabetHolder) vh)
            .image.setOnClickListener(new AlphabetClickListener((AlphabetHolder) vh, parent, 1));
          return vh;
        } else if (viewType == 101) {
          View view = ErrorLogger2.inflate(parent, R.layout.holder_spell_the_word, parent, false);
          RecyclerView.ViewHolder vh = new WordHolder(view);
          ((WordHolder) vh).word = view.findViewById(R.id.holder_spell_the_word_word);
          ((WordHolder) vh).image = view.findViewById(R.id.holder_spell_the_word_image);
          ((WordHolder) vh)
            .word.setOnClickListener(new WordClickListener((WordHolder) vh, parent, 0));
          ((WordHolder) vh)
            .image.setOnClickListener(new WordClickListener((WordHolder) vh, parent, 1));
          return vh;
        } else {
          View view = ErrorLogger2.inflate(parent, R.layout.holder_empty, parent, false);
          return new ItemViewHolder(view);
        }
    }
    // create a new view
    View v = ErrorLogger2.inflate(parent, R.layout.item_sub_sceen, parent, false);
    // Reached only in mode 2, where getItemCount fixes two pages of this one layout.
    return new SubScreenViewHolder(this, v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch(mode) {
      case 1:
        // Recomputes the view type instead of checking the holder class, so it relies on
        // getItemViewType matching the current items.
        if (getItemViewType(position) == 7000) {
          AdBanner_Info_Internal_Parent asset = (AdBanner_Info_Internal_Parent) ((ArrayList) items).get(position);

          InternalAdsHolder assetsViewHolder = (InternalAdsHolder) holder;
          ImageRequestManager manager = ((ImageRequestManager) host);
          ImageView[] images = assetsViewHolder.images;

          if (asset.getList_group() != null) {
            // Entry i is drawn into images[i], so a group must hold no more than the holder's four
            // image slots.
            for (int i = 0; i < asset.getList_group().size(); i++) {
              // 15 dp converted to pixels and truncated: at density 2.75 this gives 41 px, used as
              // the same radius on all four corners.
              int BORDER_DP = (int) (15 * assetsViewHolder.itemView.getContext().getResources().getDisplayMetrics().density);
              float radius = BORDER_DP;
              GranularRoundedCorners roundedCorners = new GranularRoundedCorners(radius, radius, radius, radius);

              AdBanner_Info_Internal adsAssets = (AdBanner_Info_Internal) asset.getList_group().get(i);
              // Both branches load the content path, never the thumbnail; the thumbnail only
              // chooses between the asDrawable request and the plain load below.
              if (adsAssets.getPathThumbnail() != null && !adsAssets.getPathThumbnail().equals("0")) {
                String str = adsAssets.getPathThumbnail();
                // a thumbnail path that is not blank loads through n()
                boolean blank = true;
                int length = str.length();
                int codePoint;
                // Steps by code point so supplementary characters are checked whole: "  " stays
                // blank, while " a" clears the flag at its second code point.
                for (int j = 0; j < length; j += Character.charCount(codePoint)) {
                  codePoint = str.codePointAt(j);
                  if (!Character.isWhitespace(codePoint)) {
                    blank = false;
                    break;
                  }
                }
                if (!blank) {
                  ((ImageRequest) manager.asDrawable().load(adsAssets.getContent_path())
                    .placeholder(R.drawable.progress_animation))
                    .apply(new AdRequestBuilder().transform(roundedCorners, true))
                    .into(images[i]);
                  // Skips the plain load, so each slot is requested only once.
                  continue;
                }
              }
              ((ImageRequest) manager.load(adsAssets.getContent_path())
                .placeholder(R.drawable.progress_animation))
                .apply(new AdRequestBuilder().transform(roundedCorners, true))
                .into(images[i]);
            }
          }
        }
        break;
      case 0:
        // - Get element from your dataset at this position
        // - Replace the containing view with the new data
        ImageRequestManager manager = (ImageRequestManager) host;
        List list = (List) items;
        int viewType = getItemViewType(position);
        if (viewType == 100) {
          // The letter view gets the item's color and its translated word, while the word view
          // shows the untranslated word with only its first character in that color.
          LetterItem current = (LetterItem) list.get(position);
          ((AlphabetHolder) holder)
            .letter
            .setTextColor(current.color);
          ((ImageRequest) manager.load(current.image).c())
            .into(((AlphabetHolder) holder).image);
          ((AlphabetHolder) holder).letter.setText(TextFormatter.translate(current.word));
          // A span from 0 to 1 needs a non-empty word; an empty word makes setSpan throw.
          SpannableString letterWord = new SpannableString(current.word);
          letterWord.setSpan(
            new ForegroundColorSpan(current.color),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          ((AlphabetHolder) holder).word.setText(letterWord);
        } else if (viewType == 101) {
          // Word rows also color only the first character, so the text must not be empty.
          WordItem current = (WordItem) list.get(position);
          ((ImageRequest) manager.load(current.imageId).j())
            .into(
              ((WordHolder) holder).image);
          SpannableString str = new SpannableString(current.text);
          str.setSpan(
            new ForegroundColorSpan(current.textColor),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          ((WordHolder) holder).word.setText(str);
        }
        break;
      default:
        // Mode 2 gives pages 0 and 1 different description text and a different image; any other
        // position leaves the holder untouched.
        SubScreenViewHolder subScreenHolder = (SubScreenViewHolder) holder;
        View imageThree = subScreenHolder.imageThree;
        View imageTwo = subScreenHolder.imageTwo;
        View imageOne = subScreenHolder.imageOne;
        ImageView screenPhoto = subScreenHolder.screenPhoto;
        TextView screenText = subScreenHolder.screenText;
        Subscribe item = (Subscribe) items;
        // host is cast to Subscribe and used as the Context for string lookup, while items
        // provides the Glide scope.
        Context ctx = (Subscribe) host;
        // - Get element from your dataset at this position
        // - Replace the contents of the view with that element
        if (position == 0) {
          screenText.setText(ctx.getString(R.string.no_ads_des));
          ((ImageRequestManager) com.bumptech.glide.Glide.with(item))
            .load(R.drawable.sub_photo_2)
            .S()
            .into(screenPhoto);
          subScreenHolder
            .itemView
            .setBackgroundColor(Color.parseColor(""));
          imageOne.setBackgroundColor(Color.parseColor(""));
          imageTwo.setBackgroundColor(Color.parseColor(""));
          imageThree.setBackgroundColor(Color.parseColor(""));
        } else if (position == 1) {
          screenText.setText(ctx.getString(R.string.active_offline_mod));
          ((ImageRequestManager) com.bumptech.glide.Glide.with(item))
            .load(R.drawable.internet_net_connect_)
            .S()
            .into(screenPhoto);
          imageOne.setBackgroundColor(Color.parseColor(""));
          imageTwo.setBackgroundColor(Color.parseColor(""));
          imageThree.setBackgroundColor(Color.parseColor(""));
          subScreenHolder
            .itemView
            .setBackgroundColor(Color.parseColor(""));
        }
    }
  }

  @Override
  public int getItemCount() {
    switch(mode) {
      case 1:
        return ((ArrayList) items).size();
      case 0:
        return ((List) items).size();
    }
    // Mode 2 always shows exactly two pages.
    return 2;
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    switch(mode) {
      case 0:
        if (holder instanceof WordHolder) {
          List list = (List) items;
          // A recycled word row is read again at its binding adapter position, and its text with
          // the colored first letter is set again.
          WordItem current = (WordItem) list.get(holder.getBindingAdapterPosition());
          SpannableString str = new SpannableString(current.text);
          str.setSpan(
            new ForegroundColorSpan(current.textColor),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          ((WordHolder) holder).word.setText(str);
        }
        break;
    }
  }
}
