/*
 * STAND-IN for the camera SDK's native library (see torlalix.h): image processing and recording to AVI.
 * Images are encoded by the JDK's javax.imageio, called through JNI.
 */
#include "torlalix.h"
#include <math.h>
#include <stdarg.h>

static int isbayer(int p)
{
    return p >= PX_BAYERGR && p <= PX_BAYERBG;
}

static int srcok(int p)
{
    return p == PX_MONO8 || p == PX_MONO10 || p == PX_MONO12 || isbayer(p) || p == PX_RGB8 || p == PX_BGR8;
}

static int outlen(int pix, int w, int h)
{
    return w * h * ((pix >> 16) & 0xFF) / 8;
}

/* gamma g maps v to 255 (v / 255)^(1 / g) */
static void gammalut(unsigned char *lut, float g)
{
    for (int i = 0; i < 256; i++) lut[i] = (unsigned char) lround(255 * pow(i / 255.0, 1 / g));
}

static int gammaok(float g)
{
    return g >= 0.1f && g <= 4.0f;
}

/* colour (0 R, 1 G, 2 B) of the Bayer pixel (x, y) */
static int bcolor(int pat, int x, int y)
{
    static const char *p[4] = { "GRBG", "RGGB", "GBRG", "BGGR" };
    char c = p[pat - PX_BAYERGR][(y & 1) * 2 + (x & 1)];
    return c == 'R' ? 0 : c == 'G' ? 1 : 2;
}

/* nearest neighbour: the pixels of that colour in the 2x2 cell; bilinear: the own pixel or those around it */
static void demosaic(Hnd *h, int pat, int w, int ht, const unsigned char *s, unsigned char *rgb)
{
    for (int y = 0; y < ht; y++)
        for (int x = 0; x < w; x++)
            for (int ch = 0; ch < 3; ch++) {
                int sum = 0, n = 0, x0 = h->cvtq ? x - 1 : x & ~1, y0 = h->cvtq ? y - 1 : y & ~1, k = h->cvtq ? 3 : 2;
                if (h->cvtq && bcolor(pat, x, y) == ch) x0 = x, y0 = y, k = 1;
                if (!h->cvtq) x0 -= x0 == w - 1 && x0 > 0, y0 -= y0 == ht - 1 && y0 > 0;   /* the cell stays inside */
                for (int yy = y0; yy < y0 + k; yy++)
                    for (int xx = x0; xx < x0 + k; xx++)
                        if (xx >= 0 && yy >= 0 && xx < w && yy < ht && bcolor(pat, xx, yy) == ch) {
                            sum += s[yy * w + xx];
                            n++;
                        }
                rgb[3 * (y * w + x) + ch] = (unsigned char) (n ? (sum + n / 2) / n : 0);
            }
}

/* the 3x3 mean of each channel */
static void smooth(int w, int ht, unsigned char *rgb)
{
    unsigned char *s = malloc(3 * w * ht);
    memcpy(s, rgb, 3 * w * ht);
    for (int y = 0; y < ht; y++)
        for (int x = 0; x < w; x++)
            for (int ch = 0; ch < 3; ch++) {
                int sum = 0, n = 0;
                for (int yy = y - 1; yy <= y + 1; yy++)
                    for (int xx = x - 1; xx <= x + 1; xx++)
                        if (xx >= 0 && yy >= 0 && xx < w && yy < ht) sum += s[3 * (yy * w + xx) + ch], n++;
                rgb[3 * (y * w + x) + ch] = (unsigned char) ((sum + n / 2) / n);
            }
    free(s);
}

/* converts an image to Mono8, RGB8_Packed or BGR8_Packed with the handle's settings: a new buffer, or NULL and *r */
static unsigned char *convert(Hnd *h, int w, int ht, int src, const unsigned char *s, int dst, int *r)
{
    int n = w * ht, mono = src == PX_MONO8 || src == PX_MONO10 || src == PX_MONO12;
    unsigned char lut[256], *v = malloc(3 * n + 1), *d;
    if (!srcok(src) || (dst != PX_MONO8 && dst != PX_RGB8 && dst != PX_BGR8)) {
        *r = MV_E_SUPPORT;
        free(v);
        return NULL;
    }
    /* to 8-bit grey values or RGB triples */
    for (int i = 0; i < n; i++)
        if (src == PX_MONO8) v[i] = s[i];
        else if (mono) v[i] = (unsigned char) fmin(255, (s[2 * i] | s[2 * i + 1] << 8) >> (src == PX_MONO10 ? 2 : 4));
        else if (!isbayer(src))
            for (int c = 0; c < 3; c++) v[3 * i + c] = s[3 * i + (src == PX_RGB8 ? c : 2 - c)];
    if (isbayer(src)) {
        demosaic(h, src, w, ht, s, v);
        if (h->filter) smooth(w, ht, v);
        if (h->bgtype)
            for (int i = 0; i < 3 * n; i++) v[i] = h->bgcurve[v[i]];
    }
    for (int g = 0; g < 9; g++)
        if (h->gammapix[g] == src) {
            gammalut(lut, h->gammaval[g]);
            for (int i = 0; i < (mono ? n : 3 * n); i++) v[i] = lut[v[i]];
        }
    d = malloc(outlen(dst, w, ht) + 1);
    for (int i = 0; i < n; i++)
        if (dst == PX_MONO8) d[i] = mono ? v[i] : (unsigned char) ((299 * v[3 * i] + 587 * v[3 * i + 1] + 114 * v[3 * i + 2] + 500) / 1000);
        else
            for (int c = 0; c < 3; c++) d[3 * i + (dst == PX_RGB8 ? c : 2 - c)] = mono ? v[i] : v[3 * i + c];
    free(v);
    *r = MV_OK;
    return d;
}

/* reads an image of a Java structure: pixel type, width, height, data and its length, by their field names */
static unsigned char *srcimg(JNIEnv *e, jobject p, const char **f, int *pix, int *w, int *ht, int *r)
{
    *pix = genum(e, p, f[0], PIXT), *w = gi(e, p, f[1]), *ht = gi(e, p, f[2]);
    int len = gi(e, p, f[4]);
    unsigned char *s = *w > 0 && *ht > 0 ? bytes(e, go(e, p, f[3], "[B"), len) : NULL;
    *r = !s ? MV_E_PARAMETER : !srcok(*pix) ? MV_E_SUPPORT : len < outlen(*pix, *w, *ht) ? MV_E_PARAMETER : MV_OK;
    if (*r) free(s);
    return *r ? NULL : s;
}

/* hands a result over to the byte[] field f[0] that holds f[1] bytes; its length goes to f[2] */
static int dstimg(JNIEnv *e, jobject p, const char **f, unsigned char *d, long long len)
{
    si(e, p, f[2], len);
    int r = gi(e, p, f[1]) < len || !putbytes(e, go(e, p, f[0], "[B"), d, len) ? MV_E_NOENOUGH_BUF : MV_OK;
    free(d);
    return r;
}

/* ConvertPixelType and its Ex twin */
jint MV_CC_ConvertPixelType(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    static const char *f[] = { "srcPixelType", "width", "height", "srcData", "srcDataLen" };
    static const char *o[] = { "dstBuffer", "dstBufferSize", "dstLen" };
    int pix, w, ht;
    DEV(0);
    if (!p) return unlock(MV_E_PARAMETER);
    unsigned char *s = srcimg(e, p, f, &pix, &w, &ht, &r), *d;
    int dst = genum(e, p, "dstPixelType", PIXT);
    if (!s) return unlock(r);
    d = convert(h, w, ht, pix, s, dst, &r);
    free(s);
    return unlock(d ? dstimg(e, p, o, d, outlen(dst, w, ht)) : r);
}

jint MV_CC_SetGammaValue(JNIEnv *e, jclass k, jobject ho, jobject pixel, jfloat g)
{
    DEV(0);
    int pix = enumval(e, pixel), i = 0;
    if (!srcok(pix)) return unlock(MV_E_SUPPORT);
    if (!gammaok(g)) return unlock(MV_E_PARAMETER);
    while (i < 8 && h->gammapix[i] && h->gammapix[i] != pix) i++;
    h->gammapix[i] = pix;
    h->gammaval[i] = g;
    return unlock(MV_OK);
}

/* the Bayer gamma curve of type t: 0 none, 1 value g, 2 the user's curve, 3 linear to sRGB, 4 sRGB to linear */
static int bayergamma(Hnd *h, int t, float g, const unsigned char *curve)
{
    if (t < 0 || t > 4 || (t == 1 && !gammaok(g)) || (t == 2 && !curve)) return MV_E_PARAMETER;
    h->bgtype = t;
    if (t == 1) gammalut(h->bgcurve, g);
    if (t == 2) memcpy(h->bgcurve, curve, 256);
    for (int i = 0; t > 2 && i < 256; i++) {
        double c = i / 255.0;
        c = t == 3 ? (c <= 0.0031308 ? 12.92 * c : 1.055 * pow(c, 1 / 2.4) - 0.055)
                   : (c <= 0.04045 ? c / 12.92 : pow((c + 0.055) / 1.055, 2.4));
        h->bgcurve[i] = (unsigned char) lround(255 * c);
    }
    return MV_OK;
}

jint MV_CC_SetBayerGammaValue(JNIEnv *e, jclass k, jobject ho, jfloat g)
{
    DEV(0);
    return unlock(bayergamma(h, 1, g, NULL));
}

jint MV_CC_SetBayerGammaParam(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    DEV(0);
    if (!p) return unlock(MV_E_PARAMETER);
    int t = genum(e, p, "GammaType", DF(MV_CC_GAMMA_TYPE));
    unsigned char *c = gi(e, p, "GammaCurveBufLen") >= 256 ? bytes(e, go(e, p, "GammaCurveBuf", "[B"), 256) : NULL;
    r = bayergamma(h, t, gf(e, p, "GammaValue"), c);
    free(c);
    return unlock(r);
}

jint MV_CC_SetBayerCvtQuality(JNIEnv *e, jclass k, jobject ho, jlong q)
{
    DEV(0);
    return unlock(q < 0 ? MV_E_PARAMETER : (h->cvtq = q != 0, MV_OK));
}

jint MV_CC_SetBayerFilterEnable(JNIEnv *e, jclass k, jobject ho, jboolean on)
{
    DEV(0);
    h->filter = on != 0;
    return unlock(MV_OK);
}

/* ---- encoding by javax.imageio ---- */
static jobject call(JNIEnv *e, jobject o, const char *m, const char *sig, ...)
{
    va_list a;
    jclass k = (*e)->GetObjectClass(e, o);
    jmethodID id = (*e)->GetMethodID(e, k, m, sig);
    jobject r = NULL;
    va_start(a, sig);
    if (sig[strlen(sig) - 1] == 'V') (*e)->CallVoidMethodV(e, o, id, a);
    else r = (*e)->CallObjectMethodV(e, o, id, a);
    va_end(a);
    return r;
}

/* encodes a Mono8 or BGR8 image as type 1 BMP, 2 JPEG, 3 PNG, 4 TIFF into the file path or, without one, a byte[] */
static jobject encode(JNIEnv *e, int w, int ht, int bgr, const unsigned char *d, int type, int q, const char *path)
{
    static const char *fmt[] = { "bmp", "jpeg", "png", "tiff" };
    jobject img = (*e)->NewObject(e, classes[K_BIMG], (*e)->GetMethodID(e, classes[K_BIMG], "<init>", "(III)V"),
                                  w, ht, bgr ? 5 : 10);
    jobject raster = call(e, img, "getRaster", "()Ljava/awt/image/WritableRaster;");
    jobject px = call(e, call(e, raster, "getDataBuffer", "()Ljava/awt/image/DataBuffer;"), "getData", "()[B");
    (*e)->SetByteArrayRegion(e, px, 0, w * ht * (bgr ? 3 : 1), (const jbyte *) d);
    jobject it = (*e)->CallStaticObjectMethod(e, classes[K_IMAGEIO], (*e)->GetStaticMethodID(e, classes[K_IMAGEIO],
        "getImageWritersByFormatName", "(" STR ")Ljava/util/Iterator;"), (*e)->NewStringUTF(e, fmt[type - 1]));
    jobject wr = call(e, it, "next", "()Ljava/lang/Object;");
    jobject prm = call(e, wr, "getDefaultWriteParam", "()Ljavax/imageio/ImageWriteParam;");
    if (type == 2) {
        call(e, prm, "setCompressionMode", "(I)V", 2);
        call(e, prm, "setCompressionQuality", "(F)V", (double) (q / 100.0f));
    }
    jobject out = path ? (*e)->NewObject(e, classes[K_FILE], (*e)->GetMethodID(e, classes[K_FILE], "<init>", "(" STR ")V"),
                                         (*e)->NewStringUTF(e, path)) : mkobj(e, K_BAOS);
    FILE *f = path ? fopen(path, "wb") : NULL;   /* truncates the file, or tells that it cannot be written */
    if (path && !f) return NULL;
    if (f) fclose(f);
    jobject ios = (*e)->CallStaticObjectMethod(e, classes[K_IMAGEIO], (*e)->GetStaticMethodID(e, classes[K_IMAGEIO],
        "createImageOutputStream", "(Ljava/lang/Object;)Ljavax/imageio/stream/ImageOutputStream;"), out);
    if (!ios || (*e)->ExceptionCheck(e)) return NULL;
    jobject iio = (*e)->NewObject(e, classes[K_IIOIMAGE], (*e)->GetMethodID(e, classes[K_IIOIMAGE], "<init>",
        "(Ljava/awt/image/RenderedImage;Ljava/util/List;Ljavax/imageio/metadata/IIOMetadata;)V"), img, NULL, NULL);
    call(e, wr, "setOutput", "(Ljava/lang/Object;)V", ios);
    call(e, wr, "write", "(Ljavax/imageio/metadata/IIOMetadata;Ljavax/imageio/IIOImage;Ljavax/imageio/ImageWriteParam;)V",
         NULL, iio, prm);
    if ((*e)->ExceptionCheck(e)) return NULL;
    call(e, ios, "close", "()V");
    call(e, wr, "dispose", "()V");
    if ((*e)->ExceptionCheck(e)) return NULL;
    return path ? out : call(e, out, "toByteArray", "()[B");
}

/* SaveImage and SaveImageEx3 into imageBuffer, SaveImageToFile and SaveImageToFileEx to imagePath */
static int save(JNIEnv *e, jobject ho, jobject p, int tofile)
{
    static const char *f[] = { "pixelType", "width", "height", "data", "dataLen" };
    static const char *o[] = { "imageBuffer", "bufferSize", "imageLen" };
    char path[512];
    int pix, w, ht;
    DEV(0);
    if (!p) return unlock(MV_E_PARAMETER);
    int type = genum(e, p, "imageType", DF(MV_SAVE_IAMGE_TYPE)), q = gi(e, p, "jpgQuality");
    if (type < 1 || type > 4 || (type == 2 && (q < 50 || q > 99)) || (tofile && gs(e, p, "imagePath", path, 512) <= 0))
        return unlock(MV_E_PARAMETER);
    unsigned char *s = srcimg(e, p, f, &pix, &w, &ht, &r), *d;
    if (!s) return unlock(r);
    int mono = pix == PX_MONO8 || pix == PX_MONO10 || pix == PX_MONO12;
    d = convert(h, w, ht, pix, s, mono ? PX_MONO8 : PX_BGR8, &r);
    free(s);
    jobject a = encode(e, w, ht, !mono, d, type, q, tofile ? path : NULL);
    free(d);
    if (!a) {
        (*e)->ExceptionClear(e);
        return unlock(MV_E_PARAMETER);
    }
    if (tofile) return unlock(MV_OK);
    int len = (*e)->GetArrayLength(e, a);
    return unlock(dstimg(e, p, o, bytes(e, a, len), len));
}

/* SaveImage and its Ex3 twin */
jint MV_CC_SaveImage(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    return save(e, ho, p, 0);
}

/* SaveImageToFile and its Ex twin */
jint MV_CC_SaveImageToFile(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    return save(e, ho, p, 1);
}

/* ---- rotate, flip, contrast of Mono8, RGB8_Packed and BGR8_Packed images ---- */
/* op 1-3 rotate clockwise by 90, 180, 270 degrees, 4 flip vertically, 5 horizontally, 6 contrast by arg % */
static int imgop(JNIEnv *e, jobject ho, jobject p, const char **f, int op, int arg)
{
    static const char *o[] = { "pDstBuf", "nDstBufSize", "nDstBufLen" };
    int pix, w, ht;
    DEV(0);
    if (!p) return unlock(MV_E_PARAMETER);
    if (op < 1 || op > 6 || (op == 6 && (arg < 1 || arg > 10000))) return unlock(MV_E_PARAMETER);
    unsigned char *s = srcimg(e, p, f, &pix, &w, &ht, &r);
    if (!s) return unlock(r);
    if (pix != PX_MONO8 && pix != PX_RGB8 && pix != PX_BGR8) {
        free(s);
        return unlock(MV_E_SUPPORT);
    }
    int b = pix == PX_MONO8 ? 1 : 3, n = w * ht * b, dw = op == 1 || op == 3 ? ht : w;
    unsigned char *d = malloc(n);
    for (int y = 0; y < ht; y++)
        for (int x = 0; x < w; x++) {
            int dx = op == 1 ? ht - 1 - y : op == 3 ? y : op == 2 || op == 5 ? w - 1 - x : x;
            int dy = op == 1 ? x : op == 3 ? w - 1 - x : op == 2 || op == 4 ? ht - 1 - y : y;
            memcpy(d + (dy * dw + dx) * b, s + (y * w + x) * b, b);
        }
    for (int i = 0; op == 6 && i < n; i++) d[i] = (unsigned char) fmax(0, fmin(255, 128 + (s[i] - 128) * arg / 100.0));
    free(s);
    return unlock(dstimg(e, p, o, d, n));
}

static const char *geo[] = { "enPixelType", "nWidth", "nHeight", "pSrcData", "nSrcDataLen" };

jint MV_CC_RotateImage(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    return imgop(e, ho, p, geo, p ? genum(e, p, "enRotationAngle", DF(MV_IMG_ROTATION_ANGLE)) : 0, 0);
}

jint MV_CC_FlipImage(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    int t = p ? genum(e, p, "enFlipType", DF(MV_IMG_FLIP_TYPE)) : 0;
    return imgop(e, ho, p, geo, t == 1 || t == 2 ? t + 3 : 0, 0);
}

jint MV_CC_ImageContrast(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    static const char *f[] = { "pixelType", "width", "height", "data", "SrcBufLen" };
    return imgop(e, ho, p, f, 6, p ? gi(e, p, "ContrastFactor") : 0);
}

/* ---- lens shading: the table is secNumW and secNumH (32 bits each) and a float gain per block, row by row ---- */
/* calibrates (the table to calibBuf) or corrects (the image to dstBuf) a Mono8 or 8-bit Bayer image */
static int lsc(JNIEnv *e, jobject ho, jobject p, int calib)
{
    static const char *f[] = { "pixelType", "width", "height", "srcBuf", "srcBufLen" };
    static const char *o[2][3] = { { "dstBuf", "dstBufSize", "dstBufLen" }, { "calibBuf", "calibBufSize", "calibBufLen" } };
    int pix, w, ht, sw = 0, sh = 0, n = 0, t = 0;
    DEV(0);
    if (!p) return unlock(MV_E_PARAMETER);
    unsigned char *s = srcimg(e, p, f, &pix, &w, &ht, &r), *c = NULL;
    if (!s) return unlock(r);
    if (calib) sw = gi(e, p, "secNumW"), sh = gi(e, p, "secNumH"), t = gi(e, p, "targetGray");
    else if ((c = bytes(e, go(e, p, "calibBuf", "[B"), n = gi(e, p, "calibBufLen"))) && n >= 8)
        memcpy(&sw, c, 4), memcpy(&sh, c + 4, 4);
    r = pix != PX_MONO8 && !isbayer(pix) ? MV_E_SUPPORT : sw < 1 || sh < 1 || sw > w || sh > ht || t < 0 || t > 255
        || (!calib && n < 8 + 4 * sw * sh) ? MV_E_PARAMETER : MV_OK;
    if (r) {
        free(s), free(c);
        return unlock(r);
    }
    if (calib) c = calloc(1, 8 + 4 * sw * sh), memcpy(c, &sw, 4), memcpy(c + 4, &sh, 4);
    for (int by = 0; by < sh; by++)
        for (int bx = 0; bx < sw; bx++) {
            int x0 = bx * w / sw, x1 = (bx + 1) * w / sw, y0 = by * ht / sh, y1 = (by + 1) * ht / sh;
            double sum = 0;
            float g;
            memcpy(&g, c + 8 + 4 * (by * sw + bx), 4);
            for (int y = y0; y < y1; y++)
                for (int x = x0; x < x1; x++)
                    if (calib) sum += s[y * w + x];
                    else s[y * w + x] = (unsigned char) fmin(255, lround(s[y * w + x] * g));
            g = sum > 0 ? (float) (t * (x1 - x0) * (y1 - y0) / sum) : 1.0f;
            if (calib) memcpy(c + 8 + 4 * (by * sw + bx), &g, 4);
        }
    if (calib) free(s);
    else free(c);
    return unlock(calib ? dstimg(e, p, o[1], c, 8 + 4 * sw * sh) : dstimg(e, p, o[0], s, w * ht));
}

jint MV_CC_LSCCalib(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    return lsc(e, ho, p, 1);
}

jint MV_CC_LSCCorrect(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    return lsc(e, ho, p, 0);
}

/* decodes the stand-in's "HB" frames (see mkframe in grab.c) to Mono8 */
jint MV_CC_HB_Decode(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    static const char *o[] = { "pDstBuf", "nDstBufSize", "nDstBufLen" };
    DEV(0);
    if (!p) return unlock(MV_E_PARAMETER);
    int n = gi(e, p, "nSrcLen"), dst = genum(e, p, "enDstPixelType", PIXT);
    if (dst != (int) 0x80000000 && dst != PX_MONO8) return unlock(MV_E_SUPPORT);
    unsigned char *s = bytes(e, go(e, p, "pSrcBuf", "[B"), n);
    if (!s || n < 18 || s[0] != 'H' || s[1] != 'B') {
        free(s);
        return unlock(MV_E_PARAMETER);
    }
    unsigned short wh[2];
    int fc;
    float gx[2];
    memcpy(wh, s + 2, 4), memcpy(&fc, s + 6, 4), memcpy(gx, s + 10, 8);
    int w = wh[0], ht = wh[1];
    long long m = 0, size = (long long) w * ht;
    unsigned char *d = malloc(size + 1);
    for (int i = 18; i + 1 < n && m < size; i += 2)
        for (int j = 0; j < s[i] && m < size; j++) d[m++] = s[i + 1];
    free(s);
    if (m < size) {
        free(d);
        return unlock(MV_E_PARAMETER);
    }
    jobject fs = go(e, p, "stFrameSpecInfo", DF(MV_CC_FRAME_SPEC_INFO));
    si(e, p, "nWidth", w);
    si(e, p, "nHeight", ht);
    so(e, p, "enDstPixelType", PIXT, mkenum(e, K_PIX, PX_MONO8));
    if (fs) {
        sf(e, fs, "fGain", gx[0]);
        sf(e, fs, "fExposureTime", gx[1]);
        si(e, fs, "nFrameCounter", fc);
        si(e, fs, "nFrameWidth", w);
        si(e, fs, "nFrameHeight", ht);
    }
    return unlock(dstimg(e, p, o, d, size));
}

/* ---- recording: an uncompressed RIFF AVI of 24-bit bottom-up frames ---- */
static unsigned char *w32(unsigned char *p, unsigned v)
{
    for (int i = 0; i < 4; i++) *p++ = (unsigned char) (v >> 8 * i);
    return p;
}

static unsigned char *cc(unsigned char *p, const char *s)
{
    memcpy(p, s, 4);
    return p + 4;
}

/* the 224 bytes in front of the first frame, for the frames written so far */
static void avihdr(Hnd *h)
{
    unsigned char b[224], *p = b;
    unsigned row = (h->recw * 3 + 3) & ~3u, size = row * h->rech, n = h->recframes, movi = 4 + n * (8 + size);
    unsigned rate = (unsigned) lround(h->recfps * 1000);
    p = w32(cc(p, "RIFF"), 212 + movi + 8 + 16 * n);
    p = w32(cc(cc(p, "AVI "), "LIST"), 192);
    p = w32(cc(cc(p, "hdrl"), "avih"), 56);
    p = w32(w32(w32(w32(p, (unsigned) lround(1e6 / h->recfps)), (unsigned) (size * h->recfps)), 0), 0x10);
    p = w32(w32(w32(w32(p, n), 0), 1), size + 8);
    p = w32(w32(w32(w32(w32(w32(p, h->recw), h->rech), 0), 0), 0), 0);
    p = w32(cc(p, "LIST"), 116);
    p = w32(cc(cc(p, "strl"), "strh"), 56);
    p = w32(w32(w32(cc(cc(p, "vids"), "DIB "), 0), 0), 0);
    p = w32(w32(w32(w32(w32(w32(w32(p, 1000), rate), 0), n), size), 0xFFFFFFFF), 0);
    p = w32(w32(p, 0), (unsigned) h->recw | (unsigned) h->rech << 16);
    p = w32(cc(p, "strf"), 40);
    p = w32(w32(w32(w32(p, 40), h->recw), h->rech), 1 | 24 << 16);
    p = w32(w32(w32(w32(w32(w32(p, 0), size), 0), 0), 0), 0);
    p = w32(cc(p, "LIST"), movi);
    cc(p, "movi");
    fseek(h->rec, 0, SEEK_SET);
    fwrite(b, 1, sizeof b, h->rec);
}

jint MV_CC_StartRecord(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    char path[512];
    DEV(0);
    if (!p) return unlock(MV_E_PARAMETER);
    if (h->rec) return unlock(MV_E_CALLORDER);
    int pix = genum(e, p, "enPixelType", PIXT), w = gi(e, p, "nWidth"), ht = gi(e, p, "nHeight");
    float fps = gf(e, p, "fFrameRate");
    if (genum(e, p, "enRecordFmtType", DF(MV_RECORD_FORMAT_TYPE)) != 1 || w <= 0 || ht <= 0 || !(fps > 0)
            || gs(e, p, "strFilePath", path, sizeof path) <= 0) return unlock(MV_E_PARAMETER);
    if (!srcok(pix)) return unlock(MV_E_SUPPORT);
    if (!(h->rec = fopen(path, "wb+"))) return unlock(MV_E_PARAMETER);
    h->recw = w, h->rech = ht, h->recpix = pix, h->recfps = fps, h->recframes = 0;
    avihdr(h);
    return unlock(MV_OK);
}

jint MV_CC_InputOneFrame(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    unsigned char hdr[8], pad[3] = { 0 };
    DEV(0);
    int n = p ? gi(e, p, "nDataLen") : 0;
    if (!h->rec) return unlock(MV_E_CALLORDER);
    unsigned char *s = n >= outlen(h->recpix, h->recw, h->rech) && p ? bytes(e, go(e, p, "pData", "[B"), n) : NULL, *d;
    if (!s) return unlock(MV_E_PARAMETER);
    d = convert(h, h->recw, h->rech, h->recpix, s, PX_BGR8, &r);
    free(s);
    if (!d) return unlock(r);
    int row = (h->recw * 3 + 3) & ~3;
    w32(cc(hdr, "00db"), row * h->rech);
    fseek(h->rec, 0, SEEK_END);
    fwrite(hdr, 1, 8, h->rec);
    for (int y = h->rech - 1; y >= 0; y--) {
        fwrite(d + y * h->recw * 3, 1, h->recw * 3, h->rec);
        fwrite(pad, 1, row - h->recw * 3, h->rec);
    }
    free(d);
    h->recframes++;
    return unlock(MV_OK);
}

/* writes the index and the final headers, and closes the file */
void recclose(Hnd *h)
{
    unsigned char x[16];
    unsigned size = ((h->recw * 3 + 3) & ~3u) * h->rech;
    if (!h->rec) return;
    fseek(h->rec, 0, SEEK_END);
    fwrite(w32(cc(x, "idx1"), 16 * h->recframes) - 8, 1, 8, h->rec);
    for (int i = 0; i < h->recframes; i++) {
        w32(w32(w32(cc(x, "00db"), 0x10), 4 + i * (8 + size)), size);
        fwrite(x, 1, 16, h->rec);
    }
    avihdr(h);
    fclose(h->rec);
    h->rec = NULL;
}

jint MV_CC_StopRecord(JNIEnv *e, jclass k, jobject ho)
{
    DEV(0);
    if (!h->rec) return unlock(MV_E_CALLORDER);
    recclose(h);
    return unlock(MV_OK);
}
