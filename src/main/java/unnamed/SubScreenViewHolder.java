/*
 * Caches the views of one sub screen item for a MultiTypeAdapter, finding each view once in the
 * constructor so binding code can reuse the fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.learnarabic.R;

public final class SubScreenViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final MultiTypeAdapter owner;
    public final ImageView screenPhoto;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final TextView screenText;

    public SubScreenViewHolder(MultiTypeAdapter owner, View itemView) {
        super(itemView);

        this.owner = owner;

        ImageView image = (ImageView) itemView.findViewById(R.id.sub_screen_photo);
        this.screenPhoto = image;

        // The close icon and the button are not kept as fields; they are only wired to listeners
        // here.
        ImageView closeButton = (ImageView) itemView.findViewById(R.id.sub_close);
        this.imageOne = (ImageView) itemView.findViewById(R.id.view_1);
        this.imageTwo = (ImageView) itemView.findViewById(R.id.view_2);
        this.imageThree = (ImageView) itemView.findViewById(R.id.view_3);
        this.screenText = (TextView) itemView.findViewById(R.id.sub_screen_text);
        Button button = (Button) itemView.findViewById(R.id.sub_screen_button);

        // Both listeners receive this holder, and the button's listener also receives the item
        // view.
        closeButton.setOnClickListener(new CloseClickListener(3, this));
        button.setOnClickListener(new ClickDispatcher(8, this, itemView));

    }
}
