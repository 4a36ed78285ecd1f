package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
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

import e.d.b.b.a.r;
import e.d.b.b.a.s;
import e.d.b.b.e.a.cm2;
import e.d.b.b.e.a.cn2;
import e.d.b.b.e.a.db;
import e.d.b.b.e.a.g5;
import e.d.b.b.e.a.gn2;
import e.d.b.b.e.a.l2;
import e.d.b.b.e.a.rn2;
import e.d.b.b.e.a.wm2;

import java.util.ArrayList;

/**
 * Mixes video rows with native ad rows. An item whose isAd() is true gets the ad layout and is
 * bound by loading an ad.
 */
public class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Video rows use type 0. Any other value works, as long as getItemViewType and
     * onCreateViewHolder compare against this same field.
     */
    public int viewTypeAd = 4;
    public ArrayList<ModelVideoList> videos;
    public Context context;
    public CategoryItemListener listener;

    public CategoryAdapter2(Context context, ArrayList<ModelVideoList> videos, CategoryItemListener listener) {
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
        return videos.get(position).isAd() ? viewTypeAd : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == viewTypeAd) {
            View adView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified_cat_item_view, viewGroup, false);
            return new CategoryAdapter2.AdViewHolder(adView);
        }
        return new CategoryAdapter2.CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_video_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Every bind of an ad row builds and starts a new ad load, so a rebound or recycled ad row
        // requests again.
        if (viewHolder.getItemViewType() == viewTypeAd) {
            CategoryAdapter2.AdViewHolder adHolder = (CategoryAdapter2.AdViewHolder) viewHolder;

            // Build an ad loader and fill the row with a native ad once it is loaded
            try {

                Context context = this.context;
                String adUnitId = this.context.getString(R.string.admob_native_id);
                e.d.b.a.j1.e_2.j(context, "context cannot be null");
                wm2 adClientFactory = gn2.j.b;
                db adapterCreator = new db();
                rn2 adLoaderBuilder = (rn2) new cn2(adClientFactory, context, adUnitId, adapterCreator).b(context, false);

                try {
                    // The callback fills the adHolder captured at bind time when the ad arrives,
                    // which can be after the row has scrolled.
                    adLoaderBuilder.J1(new g5(new e.d.b.b.a.u.j.a() {
                        @Override
                        public void a(e.d.b.b.a.u.j ad) {
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) adHolder.adView;

                            try {
                                // The asset views are registered and filled before setNativeAd, so
                                // the ad view knows its parts when the ad is attached.
                                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                adView.setBodyView(adView.findViewById(R.id.ad_body));
                                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                adView.setStoreView(adView.findViewById(R.id.ad_store));

                                ((TextView) adView.getHeadlineView()).setText(ad.c());


                                // Missing optional fields are set INVISIBLE, not GONE, so the card
                                // keeps the same layout whether or not they are present.
                                if (ad.a() == null) {
                                    adView.getBodyView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getBodyView().setVisibility(View.VISIBLE);
                                    ((TextView) adView.getBodyView()).setText(ad.a());
                                }
                                if (ad.b() == null) {
                                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                                    ((Button) adView.getCallToActionView()).setText(ad.b());
                                }
                                if (ad.e() == null) {
                                    adView.findViewById(R.id.appinstall_store_icon).setVisibility(View.INVISIBLE);
                                    adView.getStoreView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.findViewById(R.id.appinstall_store_icon).setVisibility(View.VISIBLE);
                                    adView.getStoreView().setVisibility(View.VISIBLE);
                                    ((TextView) adView.getStoreView()).setText(ad.e());
                                }
                                if (ad.d() == null) {
                                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                                } else {
                                    ((RatingBar) adView.getStarRatingView()).setRating(ad.d().floatValue());
                                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                                }

                                adView.setNativeAd(ad);

                                r vc = ad.f();

                                boolean hasVideoContent = false;
                                // vc.b is read while holding the lock on vc.a. The video callback
                                // is registered only when vc.b is set.
                                synchronized (vc.a) {
                                    if (vc.b != null) {
                                        hasVideoContent = true;
                                    }
                                }

                                if (hasVideoContent) {
                                    vc.a(new EmptyAdCallback(CategoryAdapter2.this));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }));
                } catch (RemoteException e) {
                    // Each builder step catches RemoteException on its own, so a failure in one
                    // step still lets the later steps run.
                    d.r.k.g3("Failed to add google native ad listener", e);
                }

                // Video options built with the defaults, wrapped into the ad options given to the
                // loader.
                s.a videoOptionsBuilder = new s.a();
                s videoOptions = new s(videoOptionsBuilder, null);
                e.d.b.b.a.u.c_2.a adOptionsBuilder = new e.d.b.b.a.u.c_2.a();
                adOptionsBuilder.e = videoOptions;
                e.d.b.b.a.u.c_2 adOptions = adOptionsBuilder.a();

                try {
                    adLoaderBuilder.f3(new l2(adOptions));
                } catch (RemoteException e) {
                    d.r.k.g3("Failed to specify native ad options", e);
                }

                // The listener's only override has an empty body, so nothing in this row reacts to
                // its calls.
                e.d.b.b.a.c_2 adListener = new e.d.b.b.a.c_2(){

                    @Override
                    public void c(int i) {
                    }
                };

                try {
                    adLoaderBuilder.o2(new cm2(adListener));
                } catch (RemoteException e) {
                    d.r.k.g3("Failed to set AdListener.", e);
                }

                e.d.b.b.a.d_2 adLoader = null;
                try {
                    // If this call throws, adLoader stays null. The exception raised on the next
                    // line then ends in the outer catch, and no ad is requested.
                    adLoader = new e.d.b.b.a.d_2(context, adLoaderBuilder.S3());
                } catch (RemoteException e) {
                    d.r.k.c3("Failed to build AdLoader.", e);
                }

                adLoader.a(new e.d.b.b.a.e_2.a().a());
            }
            catch (Exception e){
                e.printStackTrace();
            }
        } else {

            final CategoryAdapter2.CategoryViewHolder holder = (CategoryAdapter2.CategoryViewHolder) viewHolder;
            ModelVideoList video = videos.get(position);

            int height = holder.itemView.getMeasuredHeight();

            e.b.a.e_2.f(this.context)
                    .b(video.getThumbUrl())
                    .i(holder.thumbnail);
            holder.themeName.setText(video.getTitle());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        final ModelVideoList video = videos.get(position);
                        Intent intent = new Intent(CategoryDataActivity.context, PlayVideoActivity.class);
                        // If PlayVideoActivity is already in the task, the activities above it are
                        // cleared instead of a new instance being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The video travels as JSON under "video_object", and the receiving side
                        // must use the same key.
                        intent.putExtra("video_object", new Gson().toJson(video));
                        CategoryDataActivity.context.startActivity(intent);
                    }
                }
            });
        }
    }

    public interface CategoryItemListener {
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public View adView;

        public AdViewHolder(View v) {
            super(v);
            // adView is the child with id unified, not the row root. The ad callback casts it to
            // UnifiedNativeAdView, so the layout must use that type there.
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
