package com.syvonia.android.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syvonia.android.bean.Blur;
import com.syvonia.android.bean.CanvasSize;
import com.syvonia.android.bean.Colors;

/**
 * State of the canvas screen: play time, playing flag, ratio and the background kind (colour,
 * image or blur; colour until another is chosen).
 */
public class VideoViewModel extends ViewModel {
    public final ObservableField<String> videoTime = new ObservableField<>("00:00/00:00");
    public final ObservableBoolean videoPlaying = new ObservableBoolean(false);
    public final ObservableField<CanvasSize> canvasSize = new ObservableField<>(CanvasSize.DEFAULT);
    public final ObservableBoolean typeColor = new ObservableBoolean(true);
    public final ObservableBoolean typeImage = new ObservableBoolean(false);
    public final ObservableBoolean typeBlur = new ObservableBoolean(false);
    public final ObservableField<Colors> color = new ObservableField<>(Colors.COLOR_000000);
    public final ObservableField<Blur> blur = new ObservableField<>(Blur.NONE);
    public final ObservableField<String> image = new ObservableField<>();
}
