package com.lib.request.image.svg;

import engine.Resource;

import resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

import svg.Length;
import svg.RootElement;
import svg.SVG;
import svg.SVGParseException;
import svg.SVGParser;

import load.Options;
import load.ResourceDecoder;

/**
 * handles always returns true, so every source reaches decode, which casts it to InputStream; any
 * other source type throws ClassCastException.
 */
public class SvgDecoder implements ResourceDecoder {
    @Override  // load.ResourceDecoder
    public final boolean handles(Object source, Options options) {
        return true;
    }

    @Override  // load.ResourceDecoder
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        try {
            SVG document = new SVGParser().load(((InputStream)source));
            float targetWidth = width;
            // Integer.MIN_VALUE means no size was requested, and the document keeps its own width.
            // Otherwise, for example, width 200 sets the root width to a Length of 200.0.
            if (width != 0x80000000) {
                RootElement root = document.rootElement;
                // A missing root is only rejected when a size has to be applied; with both sizes
                // at Integer.MIN_VALUE an empty document is still returned.
                if (root == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }
                root.width = new Length(targetWidth);
            }
            float targetHeight = height;
            if (height != 0x80000000) {
                RootElement root = document.rootElement;
                if (root == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }
                root.height = new Length(targetHeight);
            }
            return new SimpleResource(document);
        }
        catch(SVGParseException parseException) {
            // Parse failures are rethrown as IOException, the only checked exception decode
            // declares.
            throw new IOException("Cannot load SVG from stream", parseException);
        }
    }
}
