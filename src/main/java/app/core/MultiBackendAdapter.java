/*
 * Wraps one target object and routes interface callbacks to it: each method casts target to the
 * type its role needs, such as MediaCodec, ContentInfo, PeriodHolder, menu holders,
 * CoordinatorLayout, an XmlPullParserFactory or a ConcurrentHashMap. The constructors decide both
 * the target and the integer kind; some wrap the object passed in, others build one from the kind
 * or the SDK level. Kind is read only by onAudioSinkError and toString, so callers must use only
 * the methods matching the target they built with, since a mismatch throws ClassCastException. The
 * font helpers share selectBestMatch, and createFromFontFamily records each created typeface in
 * the map target built for kind 9.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import appcompat.ActionMenuView;
import appcompat.Toolbar;
import coordinator.CoordinatorLayout;
import audio.FfmpegAudioRenderer;

import audio.AudioRenderer;
import audio.AudioSinkListener;
import audio.ErrorRunnable;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.core.util.Preconditions;
import content.ContentInfoBuilderApi31;
import coordinator.LayoutParams;
import datasource.ReaderSource;
import androidx.media3.decoder.CryptoInfo;
import events.EventDispatcher;
import events.LinkedNode;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.content.res.FontResourcesParserCompat;
import lifecycle.Lifecycle;
import manifest.FontResource;
import manifest.FontXmlParser;
import media.Api29;
import media.Api32;
import androidx.media3.common.ParserException;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import menu.CascadeItem;
import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuPopupData;
import menu.MenuViewCallback;
import menu.PopupMenuHolder;
import menu.SubMenuBuilder;
import menu.SubMenuRunnable;
import model.Holder;
import parsing.FontXmlReader;
import period.ObjectPool;
import period.PeriodHolder;
import period.PeriodSource;
import androidx.core.util.Pools;
import androidx.core.provider.FontsContractCompat;
import scoring.ScoringMode;
import source.SelectionListener;
import source.SelectionResult;
import androidx.media3.exoplayer.source.TrackGroupArray;
import support.DialogStyler;
import tasks.MenuCallbackHolder;
import tasks.MenuItemClickListener;
import tasks.MenuItemSource;
import tasks.MenuPresenterImpl;
import tasks.Presenter;
import tasks.ToolbarPresenter;
import text.TextViewHelper;
import typeface.TypefaceCompat;
import androidx.media3.common.util.Util;
import androidx.media3.ui.PlayerView;
import view.InsetsImplApi29;
import view.InsetsImplApi30;
import view.InsetsImplBase;
import view.ContentInfoProvider;
import view.ViewCompatHelper;
import view.ViewInsetsHelper;
import view.ViewInsetsHelperApi30;
import view.WindowInsetsCompat;
import view.WindowInsetsImpl;
import view.WindowInsetsListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MultiBackendAdapter implements Presenter, MenuCallback, MenuViewCallback, MenuItemSource, WindowInsetsListener, ContentInfoProvider, AudioSinkListener, SelectionListener, PlayerView.ControllerVisibilityListener, FontXmlReader, Lifecycle {
    /**
     * Set exactly once by a constructor; its runtime type depends on which constructor ran, and
     * every method casts it without checking.
     */
    public final Object target;
    /**
     * Tag read by onAudioSinkError, where 22 selects the FFmpeg renderer path, and by toString,
     * where 11 prints the wrapped ContentInfo.
     */
    public int kind;

    /**
     * Default form: kind 24 with a five-slot ObjectPool as target.
     */
    public MultiBackendAdapter() {
        this.kind = 24;
        this.target = new ObjectPool(5);
    }

    /**
     * Scores each font against the requested style and returns the lowest scorer, or null for an
     * empty array. Bit 0 of flags asks for bold (weight 700, else 400) and bit 1 for italic.
     */
    public static Object selectBestMatch(Object[] fonts, int flags, ScoringMode mode) {
        int style = (flags & 1) != 0 ? 700 : 400;
        boolean italic = (flags & 2) != 0;
        Object best = null;
        int min = Integer.MAX_VALUE;
        for (Object font : fonts) {
            int weight;
            // Mode 0 treats every element as a FontsContractCompat.FontInfo and any other mode as a
            // FontResourcesParserCompat.FontFileResourceEntry; mixing element types fails with
            // ClassCastException.
            switch (mode.mode) {
                case 0:
                    weight = ((FontsContractCompat.FontInfo) font).getWeight();
                    break;
                default:
                    weight = ((FontResourcesParserCompat.FontFileResourceEntry) font).getWeight();
                    break;
            }
            boolean fontItalic;
            switch (mode.mode) {
                case 0:
                    fontItalic = ((FontsContractCompat.FontInfo) font).isItalic();
                    break;
                default:
                    fontItalic = ((FontResourcesParserCompat.FontFileResourceEntry) font).isItalic();
                    break;
            }
            // Weight distance counts double and an italic mismatch adds one, so italic only
            // decides between fonts at equal weight distance. Example: flags 1 gives target 700,
            // non-italic; weight 600 upright scores 200, weight 700 italic scores 1 and wins.
            int curr = (Math.abs(weight - style) * 2) + (fontItalic == italic ? 0 : 1);
            // The first font is always taken; later fonts replace it only with a strictly lower
            // score, so ties keep the earlier entry.
            if (best == null || min > curr) {
                min = curr;
                best = font;
            }
        }
        return best;
    }

    /**
     * Kind 22 treats target as FfmpegAudioRenderer and any other kind as AudioRenderer; each
     * branch logs under that renderer's tag and then posts the error to the dispatcher's handler.
     * With no handler the error is only logged.
     */
    public final void onAudioSinkError(Exception exc) {
        switch (this.kind) {
            case 22:
                androidx.media3.common.util.Log.e("DecoderAudioRenderer", "Audio sink error", exc);
                EventDispatcher eventDispatcher = ((FfmpegAudioRenderer) this.target).eventDispatcher;
                Handler handler = (Handler) eventDispatcher.handler;
                if (handler != null) {
                    handler.post(new ErrorRunnable(eventDispatcher, exc, 1));
                    return;
                }
                return;
            default:
                androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", exc);
                EventDispatcher eventDispatcher2 = ((AudioRenderer) this.target).eventDispatcher;
                Handler handler2 = (Handler) eventDispatcher2.handler;
                if (handler2 != null) {
                    handler2.post(new ErrorRunnable(eventDispatcher2, exc, 1));
                    return;
                }
                return;
        }
    }

    /**
     * Each call lowers the holder's refCount, and only a call that brings it to zero or below
     * builds the merged track groups. If refCount starts at the number of periods, only the last
     * call gets past the check.
     */
    public final void buildTrackGroups() {
        Object holder = this.target;
        int remaining = ((PeriodHolder) holder).refCount - 1;
        ((PeriodHolder) holder).refCount = remaining;
        if (remaining > 0) {
            return;
        }
        // The first pass counts groups so the array can be sized exactly; the second copies them
        // in period order. Example: periods with 2 and 3 groups give 5 slots, filled at 0–1 and
        // then 2–4.
        int totalGroups = 0;
        for (PeriodSource periodSource : ((PeriodHolder) this.target).periods) {
            periodSource.prepare();
            totalGroups += periodSource.trackGroups.length;
        }
        TrackGroup[] trackGroupArr = new TrackGroup[totalGroups];
        int index = 0;
        for (PeriodSource periodSource2 : ((PeriodHolder) this.target).periods) {
            periodSource2.prepare();
            int length = periodSource2.trackGroups.length;
            for (int groupIndex = 0; groupIndex < length; groupIndex++) {
                periodSource2.prepare();
                trackGroupArr[index] = periodSource2.trackGroups.get(groupIndex);
                index++;
            }
        }
        ((PeriodHolder) this.target).trackGroups = new TrackGroupArray(trackGroupArr);
        ((PeriodHolder) this.target).listener.onPeriodsReady(((PeriodHolder) this.target));
    }

    /**
     * Missing or non-image MIME types get support 0 (unsupported type). HEIF below API 26 and
     * image types not listed get 1 (unsupported subtype). JPEG, WebP, BMP, PNG and HEIF on API 26+
     * get 4 (handled).
     */
    public final int getImageFormatSupport(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType == null || !MimeTypes.isImage(mimeType)) {
            return RendererCapabilities.create(0, 0, 0, 0);
        }
        int sdkInt = Util.SDK_INT;
        switch (format.sampleMimeType) {
            case "image/heif":
                if (Util.SDK_INT < 26) {
                    return RendererCapabilities.create(1, 0, 0, 0);
                }
                break;
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                break;
            default:
                return RendererCapabilities.create(1, 0, 0, 0);
        }
        return RendererCapabilities.create(4, 0, 0, 0);
    }

    @Override
    public final void onMenuVisibilityChanged(MenuBuilder menuBuilder, boolean allMenusClosing) {
        if (menuBuilder instanceof SubMenuBuilder) {
            menuBuilder.getRootMenu().close(false);
        }
        MenuCallback menuCallback = ((MenuPresenterImpl) this.target).callback;
        if (menuCallback != null) {
            menuCallback.onMenuVisibilityChanged(menuBuilder, allMenusClosing);
        }
    }

    @Override
    public final void queueSecureBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfo.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    @Override
    public final void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final void onSelectionChanged(SelectionResult selectionResult) {
        PeriodSource source = (PeriodSource) selectionResult;
        PeriodHolder holder = (PeriodHolder) this.target;
        holder.listener.onPeriodSelected(holder);
    }

    @Override
    public final ClipData getClip() {
        // Delegates to the ContentInfo passed to the kind 11 constructor, as getFlags, getSource
        // and getContentInfo also do.
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final void flush() {
    }

    @Override
    public final boolean dispatchMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        MenuItemClickListener clickListener = ((ActionMenuView) this.target).mOnMenuItemClickListener;
        if (clickListener != null) {
            Toolbar toolbar = ((ToolbarPresenter) clickListener).toolbar;
            Iterator it = toolbar.mMenuHostHelper.items.iterator();
            if (it.hasNext()) {
                DialogStyler.consume(it.next());
                throw null;
            }
            // The toolbar's click holder is offered the item, and true is returned only when its
            // inner callback reports the selection handled.
            MenuCallbackHolder callbackHolder = toolbar.mOnMenuItemClickListener;
            if (callbackHolder != null && ((MenuPopupCallbackWrapper) callbackHolder).callback.callback.onMenuItemSelected(0, menuItem)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void scheduleSubMenuOpen(MenuBuilder menuBuilder, MenuPopupData menuPopupData) {
        ((PopupMenuHolder) this.target).handler.removeCallbacksAndMessages(null);
        // Linear search by identity for the menu among the cascade items; a menu not in the list
        // schedules nothing.
        int size = ((PopupMenuHolder) this.target).cascadeItems.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuBuilder == ((CascadeItem) ((PopupMenuHolder) this.target).cascadeItems.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int nextIndex = i + 1;
        // The following cascade item is passed along when it exists. Example: a menu at index 1 of
        // 3 items gets the item at index 2, and a menu at the last index gets null.
        CascadeItem cascadeItem = nextIndex < ((PopupMenuHolder) this.target).cascadeItems.size() ? (CascadeItem) ((PopupMenuHolder) this.target).cascadeItems.get(nextIndex) : null;
        // Using menuBuilder as the token lets cancelPendingMenuItem remove this runnable during
        // the 200 ms delay.
        SubMenuRunnable subMenuRunnable = new SubMenuRunnable(this, cascadeItem, menuPopupData, menuBuilder, 0);
        ((PopupMenuHolder) this.target).handler.postAtTime(subMenuRunnable, menuBuilder, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.mLastInsets, windowInsetsCompat)) {
            coordinatorLayout.mLastInsets = windowInsetsCompat;
            boolean hasTopInset = windowInsetsCompat.getSystemWindowInsetTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
            // The layout skips drawing only when there is no status bar background to paint and no
            // background drawable.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            WindowInsetsImpl windowInsetsImpl = windowInsetsCompat.impl;
            if (!windowInsetsImpl.hasInsets()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    // Reading the map makes sure ViewCompatHelper is initialized.
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    if (child.getFitsSystemWindows() && ((LayoutParams) child.getLayoutParams()).behavior != null && windowInsetsImpl.hasInsets()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The insets are returned unchanged, so they are not marked consumed here.
        return windowInsetsCompat;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
    }

    @Override
    public final Object readFontXml(Uri uri, ReaderSource readerSource) throws IOException {
        try {
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.target).newPullParser();
            newPullParser.setInput(readerSource, null);
            return (FontResource) new FontXmlParser(uri.toString()).parse(newPullParser);
        } catch (XmlPullParserException e) {
            // Parser errors are rethrown as a ParserException so callers see only
            // IOException-style failures.
            throw ParserException.createForMalformedManifest(null, e);
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onMenuChanged(MenuBuilder menuBuilder) {
        MenuViewCallback menuViewCallback = ((ActionMenuView) this.target).mMenuBuilderCallback;
        if (menuViewCallback != null) {
            menuViewCallback.onMenuChanged(menuBuilder);
        }
    }

    @Override
    public final boolean onMenuOpened(MenuBuilder menuBuilder) {
        if (menuBuilder == ((MenuPresenterImpl) this.target).currentMenu) {
            return false;
        }
        MenuPresenterImpl menuPresenter = (MenuPresenterImpl) this.target;
        ((SubMenuBuilder) menuBuilder).item.getClass();
        menuPresenter.getClass();
        MenuCallback menuCallback = ((MenuPresenterImpl) this.target).callback;
        if (menuCallback != null) {
            return menuCallback.onMenuOpened(menuBuilder);
        }
        return false;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public final void cancelPendingMenuItem(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((PopupMenuHolder) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final String toString() {
        // Kind 11 prints the wrapped ContentInfo inside ContentInfoCompat{…}; every other kind
        // uses Object's default form.
        switch (kind) {
            case 11:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public Typeface createFromFontFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources, int style) {
        // Mode 1 makes selectBestMatch read the entries as FontFileResourceEntry; an empty family
        // yields null before any typeface is made.
        FontResourcesParserCompat.FontFileResourceEntry bestFont = (FontResourcesParserCompat.FontFileResourceEntry) selectBestMatch(family.getEntries(), style, new ScoringMode(1));
        if (bestFont == null) {
            return null;
        }
        Typeface typeface = TypefaceCompat.impl.createFromResource(context, resources, bestFont.getResourceId(), bestFont.getFileName(), style);
        if (typeface != null) {
            // The cache key uses the chosen entry's resource id and file name with 0 and the
            // style, so later lookups must build the key the same way.
            TypefaceCompat.cache.put(TypefaceCompat.createCacheKey(resources, bestFont.getResourceId(), bestFont.getFileName(), 0, style), typeface);
        }
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                // The typeface's private native_instance handle is read by reflection. If that
                // fails it is logged, the handle stays 0 and no mapping is stored.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) this.target).put(Long.valueOf(nativeInstance), family);
        }
        return typeface;
    }

    public Typeface createFromUri(Context context, FontsContractCompat.FontInfo[] entries, int style) {
        InputStream inputStream = null;
        // An empty array returns null before findBestFontEntry runs, because selectBestMatch would
        // return null and getUri would then fail.
        if (entries.length < 1) {
            return null;
        }
        FontsContractCompat.FontInfo bestEntry = findBestFontEntry(style, entries);
        try {
            inputStream = context.getContentResolver().openInputStream(bestEntry.getUri());
            return createFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(inputStream);
        }
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        Typeface createFromFile;
        // Typeface.createFromFile needs a file path, so the stream is first copied into a temp
        // file; no temp file means null.
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            boolean copyStream = TypefaceCompatUtil.copyToFile(tempFile, inputStream);
            if (copyStream) {
                createFromFile = Typeface.createFromFile(tempFile.getPath());
            } else {
                createFromFile = null;
            }
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temp file is deleted on every exit, after the typeface has been created from it.
            tempFile.delete();
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
        Typeface createFromFile;
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            // Same flow as createFromStream, except the bytes come from the raw resource id.
            boolean copyResource = TypefaceCompatUtil.copyToFile(tempFile, resources, id);
            if (copyResource) {
                createFromFile = Typeface.createFromFile(tempFile.getPath());
            } else {
                createFromFile = null;
            }
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public FontsContractCompat.FontInfo findBestFontEntry(int style, FontsContractCompat.FontInfo[] entries) {
        // Mode 0 makes selectBestMatch read the entries as FontsContractCompat.FontInfo.
        return (FontsContractCompat.FontInfo) selectBestMatch(entries, style, new ScoringMode(0));
    }

    public MultiBackendAdapter(FfmpegAudioRenderer renderer) {
        // Kind 22 sends onAudioSinkError down its FFmpeg branch.
        this(22, renderer);
    }

    public MultiBackendAdapter(Holder holder) {
        this.kind = 8;
        this.target = holder;
    }

    /**
     * Takes any kind and target with no check that they fit together; callers must pair them as
     * the other methods expect.
     */
    public MultiBackendAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiBackendAdapter(androidx.media3.common.AudioAttributes config, int ignored) {
        // The int is ignored; this builds the same kind 20 framework AudioAttributes.
        this(config);
    }

    /**
     * Kind picks the target: 9 makes a ConcurrentHashMap, 14 a version-specific insets impl, 29 an
     * XmlPullParserFactory, 26 a SparseArray and 27 a SimplePool of 11. Any other kind gets an
     * ArrayDeque.
     */
    public MultiBackendAdapter(int kind) throws XmlPullParserException {
        this.kind = kind;
        if (kind != 9) {
            if (kind != 14) {
                if (kind != 29) {
                    if (kind != 26) {
                        if (kind != 27) {
                            this.target = new ArrayDeque();
                            return;
                        } else {
                            this.target = new Pools.SimplePool(11);
                            return;
                        }
                    }
                    this.target = new SparseArray();
                    return;
                }
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // A factory failure becomes an unchecked RuntimeException, so the
                    // XmlPullParserException in the signature is never thrown from here.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // API 30 and above use the Api30 impl, API 29 the Api29 impl, and anything lower the
            // base impl.
            this.target = sdkInt >= 30 ? new InsetsImplApi30() : sdkInt >= 29 ? new InsetsImplApi29() : new InsetsImplBase();
            return;
        }
        this.target = new ConcurrentHashMap();
    }

    public MultiBackendAdapter(AudioRenderer renderer) {
        // Kind 23 takes the default branch in onAudioSinkError and treats target as AudioRenderer.
        this(23, renderer);
    }

    public MultiBackendAdapter(PeriodHolder holder) {
        // Kind 25 suits buildTrackGroups and onSelectionChanged, which cast target to
        // PeriodHolder.
        this(25, holder);
    }

    public MultiBackendAdapter(ContentInfo ci) {
        this.kind = 11;
        // A null ContentInfo is rejected here, so the delegating getters never see a null target.
        Objects.requireNonNull(ci);
        this.target = (ContentInfo) ci;
    }

    public MultiBackendAdapter(View view) {
        this.kind = 13;
        ViewInsetsHelper helper;
        // From API 30 the Api30 helper is used and also keeps the view; earlier levels use the
        // base helper.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewInsetsHelperApi30 helperApi30 = new ViewInsetsHelperApi30(view);
            helper = helperApi30;
            helperApi30.view = view;
        } else {
            helper = new ViewInsetsHelper(view);
        }
        this.target = helper;
    }

    public MultiBackendAdapter(WindowInsetsController wic) {
        this.kind = 13;
        // Also kind 13, but no view is given; the supplied controller is stored directly.
        ViewInsetsHelperApi30 helperApi30 = new ViewInsetsHelperApi30(null);
        helperApi30.controller = wic;
        this.target = helperApi30;
    }

    public MultiBackendAdapter(Context context, GestureDetector.OnGestureListener laListener) {
        this(context, laListener, 0);
    }

    public MultiBackendAdapter(Context context, GestureDetector.OnGestureListener listener, int handler) {
        this.kind = 12;
        // The int argument is unused. A null Handler makes GestureDetector use the constructing
        // thread's Looper.
        this.target = new GestureDetector(context, listener, null);
    }

    public MultiBackendAdapter(TextView textView) {
        this.kind = 19;
        // A null TextView fails here with the given message instead of inside TextViewHelper.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.target = new TextViewHelper(textView);
    }

    public MultiBackendAdapter(Uri uri, ClipDescription clipDescription, Uri flags) {
        this.kind = 15;
        // API 25 and above build a ContentInfoBuilderApi31; lower levels build a LinkedNode from
        // the same three values.
        this.target = Build.VERSION.SDK_INT >= 25 ? new ContentInfoBuilderApi31(uri, clipDescription, flags) : new LinkedNode(uri, clipDescription, flags, 6, 0);
    }

    public MultiBackendAdapter(androidx.media3.common.AudioAttributes audioAttributesCompat) {
        this.kind = 20;
        // Copies content type, flags and usage from the media3 attributes into a framework
        // builder.
        AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder().setContentType(audioAttributesCompat.contentType).setFlags(audioAttributesCompat.flags).setUsage(audioAttributesCompat.usage);
        int sdkInt = Util.SDK_INT;
        // Capture policy and spatialization are set only from API 29 and API 32, the levels at
        // which the builder supports them.
        if (sdkInt >= 29) {
            Api29.applyCapturePolicy(audioAttributes, audioAttributesCompat.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            Api32.applySpatialization(audioAttributes, audioAttributesCompat.spatializationBehavior);
        }
        this.target = audioAttributes.build();
    }
}
