/*
 * Loads images into ImageViews through Glide and draws round avatars with optional rings.
 * loadUserAvatar is the main path: it rounds a gender placeholder with makeCircleBitmap, tags the
 * avatar URL with an encoded size token and a ring suffix, and hands both to loadImage, which
 * configures the Glide request. loadImageFromResource reaches loadImage too, taking its
 * placeholder from a weakly held drawable cache. The constructor stores itself as the static
 * instance that getInstance returns.
 */
package ru.zendavex.backend.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import ru.zendavex.app.R;
import ru.zendavex.app.LPApplication;
import ru.zendavex.data.user.AbstractUser;

import unnamed.BitmapTransform;
import unnamed.CircleAvatarTransform;
import unnamed.DispatchTask;
import unnamed.ImageLoadListener;
import unnamed.LifecycleHooks;
import unnamed.RetryRequestListener;
import unnamed.ShapeTransform;
import app.notify.DimensionUtils;
import app.textwatch.StringUtils;
import ru.zendavex.utill.Base64;

public class ImageLoaderHelper {

	public final Context context;
	/**
	 * Values are weak, so drawables can be reclaimed; an entry whose reference was cleared stays
	 * and is replaced on next use.
	 */
	public final HashMap<Integer, WeakReference<Drawable>> drawableCache = new HashMap<>();

	/**
	 * Read by loadUserAvatar as placeholder sources; this class never assigns them.
	 */
	public Bitmap maleBitmap;
	public Bitmap femaleBitmap;
	public Bitmap defaultBitmap;

	// Цвет звездного аватара
	public static int starBorderColor;

	private static ImageLoaderHelper instance;

	/** The app's image loader (the component makes one). */
	public static ImageLoaderHelper getInstance() {
		// Null until the constructor runs; after several constructions, the latest one.
		return instance;
	}

	public ImageLoaderHelper(Context context, LifecycleHooks lifecycle) {
		this.context = context;
		instance = this;

		lifecycle.add(new DispatchTask(this, context, (byte) 19));
	}

	/**
	 * The sizes string joins the two numbers with no separator, so 100 and 200 give "100200".
	 */
	public static String buildTaggedUrl(AbstractUser user, String url, int photoWidth, int photoHeight) {
		String sizes = photoWidth + "" + photoHeight + "";
		return StringUtils.concat(url, "@", encodeUrlToken(user.uid, sizes));
	}

	// XOR the size string with the shifted user id, encode it and strip the '/' characters
	public static String encodeUrlToken(long uid, String sizes) {

		long code = uid + 51;

		byte[] input = sizes.getBytes();

		// Byte i is XORed with byte i % 4 of code, counting from the lowest: in "100200",
		// characters 0 and 4 use bits 0–7, characters 1 and 5 bits 8–15.
		for (int i = 0, len = input.length; i < len; i++) {
			int byte_idx = i % 4;
			input[i] ^= (code >> byte_idx * 8) & 0xFF;
		}

		String str = StringUtils.concat("", Base64.encode(input), "_");

		int idx = str.lastIndexOf("/");
		StringBuilder sb = new StringBuilder(str);
		int counter = 20;
		// Deletes '/' characters from the last one backward, at most 21 in all, and returns once
		// no '/' lies past index 0.
		while (true) {
			if (idx >= 0) {
				sb.replace(idx, idx + 1, "");
				str = sb.toString();
			}
			idx = str.lastIndexOf("/");
			sb.delete(0, sb.length());
			sb = sb.append(str);
			if (idx > 0 && counter-- > 0) {
				continue;
			}
			return sb.toString().toString();
		}
	}

	/**
	 * Returns null without a request when imageView is null, or when the URL is null or empty, in
	 * which case the default drawable is shown directly. Glide is bound to the application, so
	 * requests follow the app's lifetime, not the view's screen.
	 */
	public static ViewTarget<ImageView, Drawable> loadImage(String imgUrl, ImageView imageView, Drawable defaultDrawable,
								int animDurationAnyImage, BitmapTransform options, ImageLoadListener loadListener,
								int attempts, int scaleWidth, int scaleHeight) {
		if (imageView == null) {
			return null;
		}

		if (imgUrl == null || imgUrl.isEmpty()) {
			imageView.setImageDrawable(defaultDrawable);
			return null;
		}

		RequestBuilder<Drawable> requestBuilder = Glide.with(LPApplication.instance).load(imgUrl);

		if (defaultDrawable != null) {
			requestBuilder = requestBuilder.placeholder(defaultDrawable);
		}

		// Both sizes must be non-zero to resize.
		if (scaleWidth != 0 && scaleHeight != 0) {
			requestBuilder = requestBuilder.override(scaleWidth, scaleHeight);
		}

		requestBuilder = requestBuilder.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

		// A positive duration cross-fades; zero or less disables animation.
		if (animDurationAnyImage > 0) {
			DrawableCrossFadeFactory.Builder transition = new DrawableCrossFadeFactory.Builder(animDurationAnyImage);
			transition.setCrossFadeEnabled(true);
			requestBuilder = requestBuilder.transition(DrawableTransitionOptions.with(transition.build()));
		} else {
			requestBuilder = requestBuilder.dontAnimate();
		}

		requestBuilder = requestBuilder.listener(new RetryRequestListener(loadListener, imgUrl, imageView, new AtomicInteger(attempts), requestBuilder));
		if (options != null) {
			requestBuilder = requestBuilder.apply(new RequestOptions().transform(options));
		}

		// onLoadStarted fires before into submits the request.
		if (loadListener != null) {
			loadListener.onLoadStarted();
		}

		return requestBuilder.into(imageView);
	}

	/**
	 * Scales the bitmap so its shorter side matches the target, centres it, and clips it to a
	 * circle of radius width / 2. Example: 400×200 into 100×100 gives scale 100/200 = 0.5, so
	 * 200×100, shifted by (100−200)/2 = −50. A width or height of 0 keeps the bitmap's own size; a
	 * null or recycled bitmap returns null.
	 */
	public static Bitmap makeCircleBitmap(Bitmap bitmap, int strokeWidth, Integer strokeColor,
										  boolean withSolidRing, int width, int height,
										  BitmapPool bitmapCache) {
		Bitmap result = null;
		try {
			if (bitmap != null && !bitmap.isRecycled()) {
				int bitmapWidth = bitmap.getWidth();
				int bitmapHeight = bitmap.getHeight();
				if (width > 0 && height > 0) {
					float scale;
					if (bitmapWidth > bitmapHeight) {
						scale = height * 100.0F / bitmapHeight / 100.0F;
					} else {
						scale = width * 100.0F / bitmapWidth / 100.0F;
					}
					bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
							(int) (bitmap.getHeight() * scale), true);
				} else {
					width = bitmapWidth;
					height = bitmapHeight;
				}

				if (bitmapCache != null) {
					result = bitmapCache.get(width, height, Bitmap.Config.ARGB_8888);
				}
				if (result == null) {
					result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				}

				Paint paint = new Paint();
				Canvas canvas = new Canvas(result);
				// Colored ring, optionally with a white inner ring
				if (strokeWidth > 0) {
					paint.setStrokeWidth(strokeWidth);
					paint.setColor(strokeColor.intValue());
					paint.setAntiAlias(true);
					canvas.drawCircle(width / 2, height / 2, width / 2, paint);
					if (withSolidRing) {
						paint.setColor(Color.WHITE);
						canvas.drawCircle(width / 2, height / 2, width / 2 - strokeWidth, paint);
					}
				}

				Shader.TileMode mode = Shader.TileMode.CLAMP;
				Shader shader = new BitmapShader(bitmap, mode, mode);
				Matrix matrix = new Matrix();
				matrix.setTranslate((width - bitmap.getWidth()) / 2, (height - bitmap.getHeight()) / 2);
				shader.setLocalMatrix(matrix);

				Paint shaderPaint = new Paint();
				shaderPaint.setAntiAlias(true);
				shaderPaint.setShader(shader);
				// The radius shrinks by one stroke width, or two with the white ring, so each ring
				// is strokeWidth wide.
				canvas.drawCircle(width / 2, height / 2, width / 2 - (withSolidRing ? strokeWidth * 2 : strokeWidth), shaderPaint);
				return result;
			}
			Log.e("TEST", "makeCircleBitmap: bitmap is null");
			return null;
		} catch (OutOfMemoryError e) {
			System.gc();
			return bitmap;
		}
	}

	/**
	 * Uses the cached drawable while its weak reference is live, else loads and caches it; id 0,
	 * or a failed load, gives loadImage a null placeholder.
	 */
	public final ViewTarget<ImageView, Drawable> loadImageFromResource(String imgUrl, ImageView imageView, int defaultDrawableID,
									  final int animDurationAnyImage, BitmapTransform options,
									  ImageLoadListener loadListener, int attempts, int scaleWidth, int scaleHeight) {
		Drawable defaultDrawable = null;
		if (defaultDrawableID != 0) {
			defaultDrawable = drawableCache.containsKey(defaultDrawableID)
					? drawableCache.get(defaultDrawableID).get()
					: null;
			if (defaultDrawable == null) {
				try {
					Resources resources = context.getResources();
					defaultDrawable = resources.getDrawable(defaultDrawableID, null);
					drawableCache.put(defaultDrawableID,
							new WeakReference<>(defaultDrawable));
				} catch (OutOfMemoryError ignored) {
					System.gc();
				} catch (Exception ignored) {
				}
			}
		}

		return loadImage(imgUrl, imageView, defaultDrawable, animDurationAnyImage,
				options, loadListener, attempts, scaleWidth, scaleHeight);
	}

	public final void loadImageWithPlaceholder(String imgUrl, ImageView imageView,
										  int defaultDrawableID, int animDurationAnyImage,
										  ShapeTransform transform, int attempts) {
		loadImageFromResource(imgUrl, imageView, defaultDrawableID, animDurationAnyImage,
				transform, null, attempts, 0, 0);
	}

	/**
	 * Loads a user's avatar into the given {@link ImageView} with a circular no-avatar placeholder
	 * (by gender, with a star frame for star users).
	 */
	public final ViewTarget<ImageView, Drawable> loadUserAvatar(AbstractUser user, ImageView imageView,
							   int photoWidth, int photoHeight,
							   boolean showStarRectangle,
							   boolean withSolidRing,
							   int fadeDuration) {
		// Only a star user with showStarRectangle gets a 2 dp ring in starBorderColor; otherwise
		// width 0 and a null color, which makeCircleBitmap reads only for a positive width.
		int borderWidth = showStarRectangle && user != null && user.isStar ? DimensionUtils.dpToPx(2) : 0;
		Integer clr = showStarRectangle && user != null && user.isStar ? starBorderColor : null;

		CircleAvatarTransform holder = new CircleAvatarTransform();
		holder.setHelper(this);
		holder.setBorderColor(clr);
		holder.setBorderWidth(borderWidth);
		holder.setSolidRing(withSolidRing);
		holder.setWidth(photoWidth);
		holder.setHeight(photoHeight);

		// sexId 1 picks the male placeholder, any other value the female one; a null user gets the
		// generic one.
		int noAvatarResourceID = user == null
				? R.drawable.no_avatar
				: user.sexId == 1
					? R.drawable.no_avatar_male
					: R.drawable.no_avatar_female;

		// Placeholder drawable shown while the image is loading.
		BitmapDrawable defaultDrawable = new BitmapDrawable(
				context.getResources(),
				makeCircleBitmap(
						noAvatarResourceID == R.drawable.no_avatar_male
								? maleBitmap
								: noAvatarResourceID == R.drawable.no_avatar_female
								? femaleBitmap
								: defaultBitmap,
						borderWidth, clr, withSolidRing,
						photoWidth, photoHeight,
						Glide.get(LPApplication.instance).getBitmapPool()));

		String avatar = user != null ? user.getAvatar() : null;

		// Only positive sizes and a URL with no '@' get the token, so a tagged URL is not tagged
		// twice.
		if (avatar != null && photoWidth > 0 && photoHeight > 0 && !avatar.contains("@")) {
			String sizes = photoWidth + "" + photoHeight + "";
			avatar = StringUtils.concat(avatar, "@", encodeUrlToken(user.uid, sizes));
		}

		// The suffix is borderWidth plus 1 with the white ring, e.g. a 6 px ring with it gives
		// "&7", so the requested string and Glide's cache key differ by ring style. A null avatar
		// shows only the placeholder.
		return loadImage(avatar != null ? new StringBuilder(avatar).append("&").append(borderWidth + (withSolidRing ? 1 : 0)).toString() : avatar,
				imageView,
				defaultDrawable,
				fadeDuration,
				holder, null, 5, 0, 0);
	}

	/**
	 * A circle of the bitmap as makeCircleBitmap makes it, with the overlay drawn over it when there
	 * is one.
	 */
	public Bitmap transformBitmap(Bitmap bitmap, int strokeWidth, Integer strokeColor, boolean withSolidRing,
								  int width, int height, Bitmap overlay, BitmapPool bitmapPool) {
		Bitmap result = makeCircleBitmap(bitmap, strokeWidth, strokeColor, withSolidRing, width, height, bitmapPool);
		// A Canvas cannot wrap an immutable bitmap, such as the input returned after an
		// OutOfMemoryError, so the overlay is then skipped.
		if (result != null && overlay != null && result.isMutable()) {
			new Canvas(result).drawBitmap(overlay, (result.getWidth() - overlay.getWidth()) / 2f,
					(result.getHeight() - overlay.getHeight()) / 2f, null);
		}
		return result;
	}
}
