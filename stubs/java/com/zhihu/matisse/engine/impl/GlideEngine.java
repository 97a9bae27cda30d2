// Stand-in for the Matisse media picker (not served here): its Glide engine; the system picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
