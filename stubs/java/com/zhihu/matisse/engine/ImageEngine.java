// Stand-in for the Matisse media picker (not served here): the engine that would draw the picker's thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
