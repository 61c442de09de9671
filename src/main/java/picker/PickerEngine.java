package picker;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine PhotoPicker hands to the Matisse picker. The picker here is the system's, which
 * draws its own thumbnails, so the engine has nothing to load.
 */
public class PickerEngine implements ImageEngine {
}
