// Stand-in for TakePhoto's (com.jph.takephoto) TResult: the outcome of a capture.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
