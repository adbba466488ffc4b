/*
 * Shows a photo file in a crop view fixed at 3:4, rotates it in 90-degree steps, and sends the
 * crop result to an activity-scoped SharedViewModel together with the caller id from the
 * arguments. onCreateView reads the arguments and logs the screen; onViewCreated decodes the
 * image, sizes the crop frame after the first layout and wires the buttons. On a first run,
 * startTutorialAnimations, TutorialFadeListener, TutorialFadeInListener and
 * startDescriptionAnimation play as a chain while cropEnabled stays false. Every analytics event
 * shares the one analyticsParams Bundle.
 */
package app.photoeditor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.naver.android.helloyako.imagecrop.util.BitmapLoadUtils;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;

import app.analytics.AnalyticsTracker;
import app.binding.PhotoEditorBinding;
import app.net.ApiClient;
import app.notify.DimensionUtils;
import app.textwatch.AnimationEndListener;

import app.viewmodels.shared.SharedViewModel;

/**
 * Редактор фотографии: обрезка в соотношении 3:4 и поворот.
 * <p>
 * При первом открытии поверх изображения показывается анимированное обучение,
 * на время которого масштабирование и прокрутка изображения отключены.
 */
@AndroidEntryPoint
public class PhotoEditorFragment extends HiltFragmentBaseA {

    /**
     * Параметры для аналитики
     */
    private Bundle analyticsParams = new Bundle();

    public ApiClient helper;

    /**
     * Holds the image as decoded and is replaced by its rotated copy on each rotate tap.
     */
    private Bitmap bitmap;
    private String photoFilePath;
    /**
     * Passed unchanged to the SharedViewModel with each crop result or failure.
     */
    private String callingFragmentId;

    /**
     * Начальное состояние 'imageViewMatrix', чтобы понять, изменил ли пользователь изображение
     */
    private String initialMatrix = "";

    /**
     * Gates the done and rotate buttons: onViewCreated sets it from whether the tutorial was
     * shown, and the tutorial's last step sets it back to true.
     */
    private boolean cropEnabled = true;

    AnalyticsTracker analytics;


    /**
     * Fills HiltFragmentBaseA's settings; hasOptionsMenu is read there in onCreateView, which
     * passes it to setHasOptionsMenu.
     */
    public PhotoEditorFragment() {
        isFullscreen = false;
        hasToolbar = true;
        isCancelable = true;
        isModal = true;
        isDraggable = true;
        isRetained = true;
        themeResId = 0;
        windowFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        showsDialog = false;
        allowBackNavigation = false;
        hasOptionsMenu = true;

    }

    /**
     * Сдвигает кнопки с учетом системных панелей.
     *
     * @param view              view
     * @param windowInsetsCompat windowInsetsCompat
     * @return WindowInsetsCompat.CONSUMED
     */
    private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsetsCompat) {

        Insets inset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());

        // Кнопка возврата
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.backButton.getLayoutParams();

        // Example: if dpToPx(6) gives 18px, a 63px status bar puts the back button 81px from the
        // top. The two bottom buttons likewise get the bottom inset plus 16dp.
        params.topMargin = inset.top + DimensionUtils.dpToPx(6);

        // Кнопка вращения
        params = (ConstraintLayout.LayoutParams) binding.rotateButton.getLayoutParams();

        params.bottomMargin = inset.bottom + DimensionUtils.dpToPx(16);

        // Кнопка обрезки
        params = (ConstraintLayout.LayoutParams) binding.doneButton.getLayoutParams();

        params.bottomMargin = inset.bottom + DimensionUtils.dpToPx(16);

        // Consumed here, so views inside the container receive no further insets.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Интерактивная анимация с объяснением
     */
    private void startTutorialAnimations() {
        if (!isAdded()) return;

        // Показываем оверлей
        binding.tutorialOverlay.setVisibility(View.VISIBLE);

        // Its end starts TutorialFadeListener, which drives the rest of the chain; the two spot
        // animations run alongside and each replays itself up to three times.
        Animation overlayEndAnim = AnimationUtils.loadAnimation(context, R.anim.edit_photo_tutorial_desc_fade_out_anim);

        // Появляются анимированные пояснения
        overlayEndAnim.setAnimationListener(new TutorialFadeListener(this));

        Animation leftSpotAnim = AnimationUtils.loadAnimation(context, R.anim.edit_photo_tutorial_left_spot_anim);

        leftSpotAnim.setAnimationListener(new LeftSpotListener(this));

        Animation rightSpotAnim = AnimationUtils.loadAnimation(context, R.anim.edit_photo_tutorial_right_spot_anim);
        rightSpotAnim.setAnimationListener(new RightSpotListener(this));

        binding.tutorialDescription.startAnimation(overlayEndAnim);
        binding.leftSpot.startAnimation(leftSpotAnim);
        binding.rightSpot.startAnimation(rightSpotAnim);
    }

    /**
     * Запускаем анимацию через 1 с
     */
    private void scheduleTutorial() {
        uiThread.handler.postDelayed(this::startTutorialAnimations, 1000);
    }

    /**
     * Поверх изображения отображается анимированное объяснение
     */
    void startDescriptionAnimation() {
        // Called by TutorialFadeInListener after the tutorial overlay is hidden; this is the
        // chain's final stage.
        binding.descriptionOverlay.setVisibility(View.VISIBLE);

        Animation endAnim = AnimationUtils.loadAnimation(context, R.anim.edit_photo_tutorial_desc_fade_out_anim);
        endAnim.setAnimationListener(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each callback re-checks isAdded, since an animation can end after the fragment
                // has been removed.
                if (!isAdded()) return;

                final Animation startAnim = AnimationUtils.loadAnimation(context, R.anim.edit_photo_tutorial_desc_fade_in_anim);
                startAnim.setAnimationListener(new AnimationEndListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (!isAdded()) return;

                        binding.descriptionOverlay.setVisibility(View.GONE);
                        // Only this callback ends the tutorial: it re-enables the buttons, scaling
                        // and scrolling that onViewCreated disabled, and marks the tutorial shown
                        // so later opens skip it.
                        cropEnabled = true;
                        binding.cropImageView.setScaleEnabled(true);
                        binding.cropImageView.setScrollEnabled(true);

                        // Запоминаем, что обучение показано
                        preferences.markEditPhotoTutorialShown();
                    }
                });

                binding.descriptionText.startAnimation(startAnim);
            }
        });

        Animation centerAnim = AnimationUtils.loadAnimation(context, R.anim.edit_photo_tutorial_center_spot_anim);

        centerAnim.setAnimationListener(new AnimationEndListener() {

            private int counter = 3;

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isAdded()) return;
                counter--;

                if (counter > 0) {
                    animation.start();
                }

            }

        });

        binding.descriptionText.startAnimation(endAnim);
        binding.centerSpot.startAnimation(centerAnim);
    }

    @Override
    public void clearState() {
        //Ничего
    }

    @Override
    public PhotoEditorBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PhotoEditorBinding.inflate(inflater, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // getArguments() is dereferenced directly, so the editor must be created with an arguments
        // Bundle.
        photoFilePath = getArguments().getString("photo_file_path_arg");
        callingFragmentId = getArguments().getString("calling_fragment_id_arg");

        //Передаем, кто нас вызвал для аналитики
        String fromSection = analytics.getSectionFromTag(fragmentNavigator);
        // TextUtils.isEmpty is true for null as well as for an empty string, so either one falls
        // back to reg.
        if (TextUtils.isEmpty(fromSection)) {
            fromSection = "reg";
        }
        // Stored in the shared Bundle, so every later event from this screen carries from_section.
        analyticsParams.putString("from_section", fromSection);

        analytics.sendEventAsync("scr_photo_editor", analyticsParams);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // True means the tutorial was already shown, so the buttons work at once; false schedules
        // the tutorial and locks the crop view until it ends.
        cropEnabled = preferences.isEditPhotoTutorialShown();

        if (!cropEnabled) {
            scheduleTutorial();
            //Пока идет обучение, отключаем масштабирование и прокрутку
            binding.cropImageView.setScaleEnabled(false);
            binding.cropImageView.setScrollEnabled(false);
        }


        // Загружается основное изображение и корректируется размер.
        try {
            bitmap = BitmapLoadUtils.decode(this.photoFilePath, 1000, 1000, true);

            // Настройка фиксированного соотношения сторон для обрезки изображения
            binding.cropImageView.setAspectRatio(3, 4);

            binding.cropImageView.setImageBitmap(bitmap);

        } catch (Exception e) {
            // Any exception while decoding or displaying leaves through onBackPressed and returns
            // before the layout listener and button handlers are set up.
            getActivity().onBackPressed();
            return;
        }

        binding.cropImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Настройка рамки обрезки вручную
                float marginPx = DimensionUtils.dpToPx(20);
                // Takes the frame width minus 20dp per side, then sets height = width / 3 * 4 for
                // 3:4. Example: if dpToPx(20) gives 60px, a 1080px frame becomes 960 by 1280, with
                // 426px top padding (1280 / 3).
                int width = (int) (binding.cropFrame.getWidth() - (2 * marginPx));
                int height = (int) (((float) width / 3) * 4);

                binding.cropFrame.getLayoutParams().width = width;
                binding.cropFrame.getLayoutParams().height = height;
                binding.cropFrame.setPadding(0, height / 3, 0, 0);
                binding.cropFrame.requestLayout();

                // Removed after one run, so the frame is sized only on the first layout pass and
                // later layouts keep these numbers.
                PhotoEditorFragment.this.binding.cropImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Baseline taken after the first layout; the done handler compares the current
                // matrix string with it to report is_success.
                initialMatrix = PhotoEditorFragment.this.binding.cropImageView.getImageViewMatrix().toString();
            }
        });

        // Scoped to the host activity, so other fragments of that activity get this same instance.
        final SharedViewModel model = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        //Обработка нажатия на кнопку "Обрезать"

        binding.doneButton.setOnClickListener(v -> {
            // The tap is ignored while the tutorial runs or when the base's canHandleClick refuses
            // it.
            if (cropEnabled && canHandleClick()) {

                try {
                    int width = binding.cropImageView.getCroppedImage().getWidth();
                    int height = binding.cropImageView.getCroppedImage().getHeight();

                    Bundle params = analyticsParams;
                    // params is the shared analyticsParams, not a copy, so is_success stays in it
                    // for events sent later. It is 1 when the image matrix string differs from the
                    // baseline, otherwise 0.
                    params.putInt("is_success", initialMatrix != null && !binding.cropImageView.getImageViewMatrix().toString().equals(initialMatrix) ? 1 : 0);
                    analytics.sendEventAsync("photo_edit_ok", params);

                    model.onPhotoCropped(callingFragmentId, binding.cropImageView.getCroppedImage(), width, height);
                } catch (Exception e) {
                    // Сообщаем об ошибке
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // A failure still reports back with the caller id, and the screen closes
                    // either way below.
                    model.onPhotoCropFailed(callingFragmentId);
                }

                setToolbarVisible(false);
                getActivity().onBackPressed();
            }
        });

        // Обработка нажатия кнопки «Назад»
        binding.backButton.setOnClickListener(v -> {
            // Not gated by cropEnabled, so back works during the tutorial.
            analytics.sendEventAsync("photo_editor_close", analyticsParams);
            getActivity().onBackPressed();
        });

        //Обработка нажатия кнопки вращения
        binding.rotateButton.setOnClickListener(v -> {
            if (cropEnabled && canHandleClick()) {
                analytics.sendEventAsync("photo_rotate", analyticsParams);
                // Each tap rotates the current bitmap by another 90 degrees, so four taps come
                // back to the original orientation.
                bitmap = BitmapLoadUtils.rotate(bitmap, 90);
                binding.cropImageView.setImageBitmap(bitmap);
                binding.cropImageView.resetDisplay();
            }
        });

        // Применяем поля окна к кнопкам, чтобы системная навигация не перекрывала их
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, (v, windowInsets) -> applyInsets(v, windowInsets));
    }
}
