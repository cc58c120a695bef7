package com.lib.request.image.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * handles always returns true, so every source reaches decode.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
    @Override
    public final boolean handles(InputStream source, Options options) {
        return true;
    }

    @Override
    public final Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
        try {
            SVG document = SVG.getFromInputStream(source);
            // Integer.MIN_VALUE means no size was requested, and the document keeps its own width.
            // Otherwise, for example, width 200 sets the root width to 200.
            // A missing root is only rejected when a size has to be applied ("SVG document is empty");
            // with both sizes at Integer.MIN_VALUE an empty document is still returned.
            if (width != 0x80000000) {
                document.setDocumentWidth(width);
            }
            if (height != 0x80000000) {
                document.setDocumentHeight(height);
            }
            return new SimpleResource<>(document);
        }
        catch(SVGParseException parseException) {
            // Parse failures are rethrown as IOException, the only checked exception decode
            // declares.
            throw new IOException("Cannot load SVG from stream", parseException);
        }
    }
}
