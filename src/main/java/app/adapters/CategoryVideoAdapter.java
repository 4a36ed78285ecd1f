/*
 * Shows a list of videos in a RecyclerView in which some entries are native ad slots instead of
 * videos. getItemViewType picks the row type from each item's isAd flag, and onCreateViewHolder
 * inflates a matching layout. onBindViewHolder then either requests a fresh native ad for an ad
 * row or fills a video row with its thumbnail and title. A loaded ad is copied into the
 * UnifiedNativeAdView held by the row's AdViewHolder, while tapping a video row opens
 * PlayVideoActivity with the video serialized as JSON. Both kinds of row share the videos list,
 * whose size and order define every position.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.lanrovia.Activity.CategoryDataActivity;
import com.lanrovia.Activity.PlayVideoActivity;
import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class CategoryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type reported for ad items; every other item gets 0, so this value only has to differ
     * from 0.
     */
    public int viewTypeAd = 4;
    public ArrayList<ModelVideoList> videos;
    public Context context;
    /**
     * Only checked for null before a click opens the player; none of its members are called here.
     */
    public CategoryItemListener listener;

    public CategoryVideoAdapter(Context context, ArrayList<ModelVideoList> videos, CategoryItemListener listener) {
        this.videos = videos;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of [video, ad, video] yields the types 0, 4, 0.
        return videos.get(position).isAd() ? viewTypeAd : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Ad rows inflate with the parent's context, while video rows use the adapter's context.
        if (viewType == viewTypeAd) {
            View adView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified_cat_item_view, viewGroup, false);
            return new CategoryVideoAdapter.AdViewHolder(adView);
        }
        return new CategoryVideoAdapter.CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_video_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Dispatches on the holder's type, which always matches the class created in
        // onCreateViewHolder, so the casts below hold.
        if (viewHolder.getItemViewType() == viewTypeAd) {
            CategoryVideoAdapter.AdViewHolder adHolder = (CategoryVideoAdapter.AdViewHolder) viewHolder;

            // Build an ad loader and fill the row with a native ad once it is loaded
            try {

                // Every bind of an ad row builds a new loader and sends a new request, so
                // scrolling an ad row back into view asks for another ad.
                String adUnitId = this.context.getString(R.string.admob_native_id);
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adUnitId);

                    adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            // This callback runs after the request completes and fills the holder
                            // captured at bind time.
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) adHolder.adView;

                            try {
                                // The asset views are registered with the ad view before any of
                                // them is filled, because the getters used below read these
                                // registrations back.
                                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                adView.setBodyView(adView.findViewById(R.id.ad_body));
                                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                adView.setStoreView(adView.findViewById(R.id.ad_store));

                                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());


                                // Missing optional assets become INVISIBLE rather than GONE, so
                                // they keep their space and the row's layout does not shift from
                                // one ad to the next.
                                if (ad.getBody() == null) {
                                    adView.getBodyView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getBodyView().setVisibility(View.VISIBLE);
                                    ((TextView) adView.getBodyView()).setText(ad.getBody());
                                }
                                if (ad.getCallToAction() == null) {
                                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                                    ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                                }
                                // The store icon has no asset slot of its own, so it is looked up
                                // by id and toggled together with the store text.
                                if (ad.getStore() == null) {
                                    adView.findViewById(R.id.appinstall_store_icon).setVisibility(View.INVISIBLE);
                                    adView.getStoreView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.findViewById(R.id.appinstall_store_icon).setVisibility(View.VISIBLE);
                                    adView.getStoreView().setVisibility(View.VISIBLE);
                                    ((TextView) adView.getStoreView()).setText(ad.getStore());
                                }
                                // getStarRating returns a Double, and floatValue converts it for
                                // the RatingBar.
                                if (ad.getStarRating() == null) {
                                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                                } else {
                                    ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                                }

                                // Binds the ad object to the view only after all assets are in
                                // place.
                                adView.setNativeAd(ad);

                                VideoController vc = ad.getVideoController();

                                // The video callback is registered only when the ad has video.
                                boolean hasVideoContent = vc.hasVideoContent();

                                if (hasVideoContent) {
                                    // The callback receives the adapter but keeps nothing from it
                                    // and ignores the end of the video.
                                    vc.setVideoLifecycleCallbacks(new EmptyAdCallback(CategoryVideoAdapter.this));
                                }
                            } catch (Exception e) {
                                // An error while filling the view is printed, and the row keeps
                                // whatever it showed before.
                                e.printStackTrace();
                            }

                        }
                    });

                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                VideoOptions videoOptions = videoOptionsBuilder.build();
                NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
                adOptionsBuilder.setVideoOptions(videoOptions);
                NativeAdOptions adOptions = adOptionsBuilder.build();

                adLoaderBuilder.withNativeAdOptions(adOptions);

                // A failed load is ignored, leaving the inflated ad layout without content.
                AdListener adListener = new AdListener(){

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                };

                adLoaderBuilder.withAdListener(adListener);

                AdLoader adLoader = adLoaderBuilder.build();

                // loadAd returns at once; the result arrives later through the listeners
                // registered above.
                adLoader.loadAd(new AdRequest.Builder().build());
            }
            catch (Exception e){
                e.printStackTrace();
            }
        } else {

            final CategoryVideoAdapter.CategoryViewHolder holder = (CategoryVideoAdapter.CategoryViewHolder) viewHolder;
            ModelVideoList video = videos.get(position);


            com.bumptech.glide.Glide.with(this.context)
                    .load(video.getThumbUrl())
                    .into(holder.thumbnail);
            holder.themeName.setText(video.getTitle());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click does something only when the listener is non-null, and the item is
                    // read by the position captured when the row was bound.
                    if (listener != null) {
                        final ModelVideoList video = videos.get(position);
                        // Requires CategoryDataActivity.instance to hold a running activity, since
                        // it is used both to build and to start the intent.
                        Intent intent = new Intent(CategoryDataActivity.instance, PlayVideoActivity.class);
                        // If PlayVideoActivity is already in the task, the activities above it are
                        // closed instead of another copy being stacked on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The player receives the whole item as a JSON string under the key
                        // video_object.
                        intent.putExtra("video_object", new Gson().toJson(video));
                        CategoryDataActivity.instance.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Marker type with no methods; the adapter only compares its instance with null.
     */
    public interface CategoryItemListener {
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public View adView;

        public AdViewHolder(View v) {
            super(v);
            // adView is the child with id unified inside the inflated row, not the row itself; the
            // load callback casts it to UnifiedNativeAdView.
            this.adView = v.findViewById(R.id.unified);
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView themeName;

        public CategoryViewHolder(View v) {
            super(v);
            this.thumbnail = v.findViewById(R.id.ivThumb);
            this.themeName = v.findViewById(R.id.tvThemeName);
        }
    }
}
