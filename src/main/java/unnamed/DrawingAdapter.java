/*
 * RecyclerView adapter with three fixed list kinds chosen by the constructor: drawing rows plus
 * choice swatches (mode 0), drawing rows plus single or paired color swatches (mode 1), and
 * profile tiles (mode 2). getItemViewType maps each item's class, and a ColorItem's groupType, to
 * a view type. onCreateViewHolder inflates and wires a holder for that type. onBindViewHolder
 * recomputes the type to cast to the same holder and loads images through requestManager. Binding
 * sets visibility and sizing on every call, so recycled holders keep nothing from earlier items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Setting.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the drawing lists and the settings profile list.
 */
public final class DrawingAdapter extends ListItemOwner {

    /** The current {@link ImageRequestManager} instance in use. */
    public ImageRequestManager requestManager;

    /** The list of items to populate the RecyclerView. */
    public List items;

    /**
     * Fixed per adapter: 0 from the fragment constructor, 1 from the no-argument one, 2 from the
     * Settings one; mode 2 is served by the default branches of each switch.
     */
    public final int mode;
    /**
     * Holds the DrawingAlphabetFragment in mode 0 or the Settings object in mode 2; the
     * no-argument constructor leaves it null.
     */
    public Object listener;


    /**
     * Builds a mode 0 adapter; the ImageRequestBuilder2 passed in is stored as the general
     * requestManager.
     */
    public DrawingAdapter(ArrayList items,
                          ImageRequestBuilder2 qbManager, final DrawingAlphabetFragment drawingAlphabetFragment) {
        super();
        mode = 0;
        this.requestManager = qbManager;
        this.items = items;
        this.listener = drawingAlphabetFragment;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same items list; mode 1 only adds an ArrayList cast.
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return ((ArrayList) items).size();
            default:
                return this.items.size();
        }
    }

    // Items of an unrecognised kind use their position as view type.
    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0: {
                // Example: position 4 holding a ChoiceState gives type 1, while an item of some
                // other class gives type 4.
                int listType = position;
                List items = this.items;
                if (items.get(position) instanceof DrawingProgress) {
                    listType = 0;
                } else if (items.get(position) instanceof ChoiceState) {
                    listType = 1;
                }
                return listType;
            }
            case 1: {
                ArrayList items = (ArrayList) this.items;
                int listType2 = position;
                if (items.get(position) instanceof DrawingProgress) {
                    listType2 = 0;
                } else if (items.get(position) instanceof ColorItem) {
                    // Example: a ColorItem with groupType 0 gets type 1 (single swatch), groupType
                    // 1, 2 or 3 gets type 2 (paired swatch), and any other groupType falls back to
                    // its position.
                    int colorType = ((ColorItem) items.get(position)).groupType;
                    if (colorType == 0) {
                        listType2 = 1;
                    } else if (colorType == 1 || colorType == 2 || colorType == 3) {
                        listType2 = 2;
                    }
                }

                return listType2;
            }
        }
        // Mode 2 has one holder layout, and its onCreateViewHolder branch ignores the type, so the
        // superclass value is used as is.
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                ImageRequestManager requestManager = this.requestManager;
                List items = this.items;
                // The type is recomputed from the item, so each cast below matches the holder that
                // onCreateViewHolder built for the same type.
                switch (getItemViewType(position)) {
                    case 0:
                        ItemViewHolder itemSettings = (ItemViewHolder) holder;
                        // Drawing rows are bound by ItemViewHolder.bind, which receives the
                        // request manager.
                        itemSettings.bind((DrawingProgress) items.get(position), requestManager);
                        break;
                    case 1:
                        ViewHolderChoice item = (ViewHolderChoice) holder;
                        ChoiceState item2 = (ChoiceState) items.get(position);
                        ImageView selectButton = item.colorView;
                        // Exactly one of selectedView and colorView is shown and receives the
                        // image; both visibilities are set on every bind because holders are
                        // reused for other positions.
                        if (item2.selected == 1) {
                            item.selectedView.setVisibility(View.VISIBLE);
                            selectButton.setVisibility(View.GONE);
                            requestManager.load(item2.drawableRes).into(item.selectedView);
                        } else {
                            item.selectedView.setVisibility(View.GONE);
                            selectButton.setVisibility(View.VISIBLE);
                            requestManager.load(item2.drawableRes).into(selectButton);
                        }
                        break;
                }
                break;
            }
            case 1: {
                // Mode 1 needs the ImageRequestBuilder2 subtype; a plain ImageRequestManager here
                // would throw ClassCastException.
                ImageRequestBuilder2 qbManager = (ImageRequestBuilder2) this.requestManager;
                ArrayList items2 = (ArrayList) this.items;
                switch (getItemViewType(position)) {
                    case 0:
                        ItemViewHolder itemSettings2 = (ItemViewHolder) holder;
                        itemSettings2.bind((DrawingProgress) items2.get(position), qbManager);
                        break;
                    case 1:
                        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
                        viewHolderItem.bind((ColorItem) items2.get(position), qbManager);
                        break;
                    case 2:
                        ColorPairViewHolder viewHolderItemNew = (ColorPairViewHolder) holder;
                        ColorItem data = (ColorItem) items2.get(position);
                        ImageView selectTow = viewHolderItemNew.secondSelectedView;
                        ImageView color = viewHolderItemNew.colorView;
                        ImageView select = viewHolderItemNew.selectedView;
                        // A selected pair shows both select views, hides colorView and loads the
                        // same drawable into each select view.
                        if (data.selected == 1) {
                            select.setVisibility(View.VISIBLE);
                            selectTow.setVisibility(View.VISIBLE);
                            color.setVisibility(View.GONE);
                            // groupType 2 or 3 draws fitted images with select at half the
                            // constraint width; groupType 1 stretches the images with FIT_XY at
                            // full width.
                            if (data.groupType == 2 || data.groupType == 3) {
                                ((ImageRequest) qbManager.load(data.drawableRes).fitCenter()).into(select);
                                ((ImageRequest) qbManager.load(data.drawableRes).fitCenter()).into(selectTow);
                                ConstraintParams params = (ConstraintParams) select.getLayoutParams();
                                params.matchConstraintPercentWidth = 0.5f;
                                select.setLayoutParams(params);
                                select.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                selectTow.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            } else {
                                select.setScaleType(ImageView.ScaleType.FIT_XY);
                                selectTow.setScaleType(ImageView.ScaleType.FIT_XY);
                                qbManager.load(data.drawableRes).into(select);
                                qbManager.load(data.drawableRes).into(selectTow);
                                ConstraintParams params = (ConstraintParams) select.getLayoutParams();
                                // Width is put back to 1 because a recycled holder may still carry
                                // 0.5 from a groupType 2 or 3 item; only select's width changes,
                                // while secondSelectedView keeps its layout value.
                                params.matchConstraintPercentWidth = 1;
                                select.setLayoutParams(params);
                            }

                        } else {
                            // An unselected item sizes and scales colorView by the same groupType
                            // rule before colorView is shown.
                            if (data.groupType == 2 || data.groupType == 3) {
                                color.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                ConstraintParams params = (ConstraintParams) color.getLayoutParams();
                                params.matchConstraintPercentWidth = 0.5f;
                                color.setLayoutParams(params);
                            } else {
                                color.setScaleType(ImageView.ScaleType.FIT_XY);
                                ConstraintParams params = (ConstraintParams) color.getLayoutParams();
                                params.matchConstraintPercentWidth = 1;
                                color.setLayoutParams(params);
                            }
                            select.setVisibility(View.GONE);
                            selectTow.setVisibility(View.GONE);
                            color.setVisibility(View.VISIBLE);
                            // The fitCenter request option is added only for groupType 2 or 3,
                            // matching the FIT_CENTER scale type set above.
                            if (data.groupType == 2 || data.groupType == 3) {
                                ((ImageRequest) qbManager.load(data.drawableRes).fitCenter()).into(color);
                            } else {
                                qbManager.load(data.drawableRes).into(color);
                            }
                        }
                        break;
                }
                break;
            }
            default: {
                // In mode 2, every item must be a UserProfile and every holder a
                // ViewHolderSettings, whatever the view type is.
                UserProfile settings = (UserProfile) this.items.get(position);
                ViewHolderSettings flag = (ViewHolderSettings) holder;
                ImageRequestManager requestManager = this.requestManager;
                ImageView usingApp = flag.usingAppView;
                ImageView addMore = flag.addMoreView;
                ImageView image = flag.imageView;
                TextView textView = flag.titleView;
                // States 0 and 1 both show the profile image, the title and addMore, and differ
                // only in usingAppView; any other state shows the add icon with the title gone and
                // addMore hidden.
                if (settings.state == 0) {
                    usingApp.setVisibility(View.INVISIBLE);
                    // getCharacterId() is one-based: id 1 loads profileImages[0] and id 3 loads
                    // profileImages[2]; an id of 0 or above the array length throws
                    // ArrayIndexOutOfBoundsException.
                    requestManager.load(AppConstants.profileImages[settings.getCharacterId() - 1]).into(image);
                    textView.setVisibility(View.VISIBLE);
                    addMore.setVisibility(View.VISIBLE);
                } else if (settings.state == 1) {
                    usingApp.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    addMore.setVisibility(View.VISIBLE);
                    requestManager.load(AppConstants.profileImages[settings.getCharacterId() - 1]).into(image);
                } else {
                    usingApp.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.GONE);
                    ((ImageRequest) requestManager.load(R.drawable.baseline_add_circle_24).applyIconOptions()).into(image);
                    addMore.setVisibility(View.INVISIBLE);
                }
                // The nickname is set for every state, including the add tile, where titleView is
                // GONE.
                textView.setText(settings.getNickname());
                textView.setSelected(true);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int listType) {
        switch (mode) {
            case 0:
                // Type 0 drawing rows get a LayoutClickListener tagged 1 in mode 0 and 2 in mode
                // 1, which also receives the container.
                if (listType == 0) {
                    ItemViewHolder itemSettings = new ItemViewHolder(ErrorLogger2.inflate(container, R.layout.holder_drawing_list, container, false));
                    itemSettings.contentView.setOnClickListener(new LayoutClickListener(this, itemSettings, container, 1));
                    return itemSettings;

                } else if (1 == listType) {
                    // The swatch views are looked up once per holder, so binding only toggles and
                    // loads them.
                    View view = ErrorLogger2.inflate(container, R.layout.holder_drawing_color, container, false);
                    ViewHolderChoice item3 = new ViewHolderChoice(view);
                    item3.colorView = view.findViewById(R.id.color_id);
                    item3.selectedView = view.findViewById(R.id.color_id_select);
                    // Each holder kind gets its own ClickDispatcher tag (3, 4, 5 or 7), together
                    // with this adapter and the holder.
                    item3.itemView.setOnClickListener(new ClickDispatcher(3, this, item3));
                    return item3;
                }
                break;
            case 1:
                if (listType == 0) {
                    ItemViewHolder itemSettings = new ItemViewHolder(ErrorLogger2.inflate(container, R.layout.holder_drawing_list, container, false));
                    itemSettings.contentView.setOnClickListener(new LayoutClickListener(this, itemSettings, container, 2));
                    return itemSettings;

                } else if (1 == listType) {
                    View view = ErrorLogger2.inflate(container, R.layout.holder_drawing_color, container, false);
                    ViewHolderItem item2 = new ViewHolderItem(view);
                    item2.itemView.setOnClickListener(new ClickDispatcher(4, this, item2));
                    return item2;
                } else if (2 == listType) {
                    // Type 2 uses the holder_drawing_color_new layout, which adds the second
                    // select view that the pair binding fills.
                    View view = ErrorLogger2.inflate(container, R.layout.holder_drawing_color_new, container, false);
                    ColorPairViewHolder item2 = new ColorPairViewHolder(view);
                    item2.colorView = view.findViewById(R.id.color_id);
                    item2.selectedView = view.findViewById(R.id.color_id_select);
                    item2.secondSelectedView = view.findViewById(R.id.color_id_select_tow);
                    item2.itemView.setOnClickListener(new ClickDispatcher(5, this, item2));
                    return item2;
                }
                break;
            default:
                // Mode 2 ignores listType and always builds a profile holder with both a click
                // handler and a long-click handler.
                View view = ErrorLogger2.inflate(container, R.layout.holder_settings_profile, container, false);
                ViewHolderSettings item = new ViewHolderSettings(view);
                item.imageView = view.findViewById(R.id.holder_image);
                item.usingAppView = view.findViewById(R.id.is_profile_using_app);
                item.titleView = view.findViewById(R.id.holder_title);
                item.addMoreView = view.findViewById(R.id.add_more);

                ConstraintLayout constraintLayout = view.findViewById(R.id.holder_settings_profile_content);
                item.itemView.setOnClickListener(new ClickDispatcher(7, this, item));
                item.itemView.setOnLongClickListener(new LongClickHandler(this, item));
                return item;
        }
        // Types not handled in modes 0 and 1, such as a position-based fallback type like 5, reach
        // this null return.
        return null;

    }


    /**
     * Builds a mode 1 adapter; items, requestManager and listener stay null here, so items and an
     * ImageRequestBuilder2 requestManager must be assigned through the public fields before the
     * RecyclerView queries the adapter.
     */
    public DrawingAdapter() {
        super();
        mode = 1;
    }

    /**
     * Builds a mode 2 adapter over UserProfile items for the settings profile list.
     */
    public DrawingAdapter(Settings settings, ArrayList items, ImageRequestBuilder2 qbManager) {
        super();
        mode = 2;
        this.listener = settings;
        this.requestManager = qbManager;
        this.items = items;
    }
}
