/*
 * STAND-IN for the camera SDK's native library (see torlalix.h): image acquisition, events and exceptions,
 * stream statistics. Each grabbing handle has a producer thread that makes the frames from the node values.
 */
#include "torlalix.h"
#include <errno.h>
#include <time.h>

static long long nowus(int clock)
{
    struct timespec t;
    clock_gettime(clock, &t);
    return t.tv_sec * 1000000LL + t.tv_nsec / 1000;
}

/* waits on cv until the CLOCK_REALTIME time us at the latest; 0 when it passed */
static int waituntil(long long us)
{
    struct timespec t = { us / 1000000, us % 1000000 * 1000 };
    return pthread_cond_timedwait(&cv, &mu, &t) != ETIMEDOUT;
}

/* the frame n of the camera as its nodes say now */
static Frame *mkframe(Hnd *h)
{
    Cam *c = h->cam;
    int w = (int) c->v[N_WIDTH], ht = (int) c->v[N_HEIGHT], ox = (int) c->v[N_OFFX], oy = (int) c->v[N_OFFY];
    int px = (int) c->v[N_PIXFMT], rev = c->v[N_REVX] != 0, n = ++h->frameno, bpp = ((px >> 16) & 0xFF) / 8;
    Frame *f = calloc(1, sizeof(Frame) + payload(c));
    unsigned char *d = f->data = (unsigned char *) (f + 1), *m = px == PX_HBMONO8 ? malloc(w * ht) : d;
    for (int y = 0; y < ht; y++)
        for (int x = 0; x < w; x++) {
            int X = ox + (rev ? w - 1 - x : x), Y = oy + y, v = (X + Y + n) & 0xFF, i = y * w + x;
            if (px == PX_MONO10 || px == PX_MONO12) {
                v <<= px == PX_MONO10 ? 2 : 4;
                d[2 * i] = (unsigned char) v;
                d[2 * i + 1] = (unsigned char) (v >> 8);
            } else if (px == PX_RGB8 || px == PX_BGR8) {
                d[3 * i + (px == PX_RGB8 ? 0 : 2)] = (unsigned char) (X + n);
                d[3 * i + 1] = (unsigned char) (Y + n);
                d[3 * i + (px == PX_RGB8 ? 2 : 0)] = (unsigned char) (X + Y);
            } else m[i] = (unsigned char) v;
        }
    f->len = w * ht * bpp;
    if (px == PX_HBMONO8) {
        /* the stand-in's "HB" coding: "HB", width and height (16 bits each), frame counter (32 bits), gain and
           exposure (floats), in the host's byte order; then (count, value) run-length pairs of the Mono8 frame */
        unsigned short wh[2] = { (unsigned short) w, (unsigned short) ht };
        float gx[2] = { (float) c->v[N_GAIN], (float) c->v[N_EXPOSURE] };
        memcpy(d, "HB", 2), memcpy(d + 2, wh, 4), memcpy(d + 6, &n, 4), memcpy(d + 10, gx, 8);
        f->len = 18;
        for (int i = 0; i < w * ht;) {
            int run = 1;
            while (run < 255 && i + run < w * ht && m[i + run] == m[i]) run++;
            d[f->len++] = (unsigned char) run;
            d[f->len++] = m[i];
            i += run;
        }
        free(m);
    }
    f->w = w, f->h = ht, f->pix = px, f->num = n, f->offx = ox, f->offy = oy;
    f->gain = (float) c->v[N_GAIN], f->exposure = (float) c->v[N_EXPOSURE];
    f->devts = nowus(CLOCK_MONOTONIC), f->hostts = nowus(CLOCK_REALTIME) / 1000;
    return f;
}

static void fillfinfo(JNIEnv *e, jobject o, Frame *f)
{
    jobject p = mkenum(e, K_PIX, f->pix);
    si(e, o, "width", f->w);
    si(e, o, "height", f->h);
    so(e, o, "pixelType", PIXT, p);
    si(e, o, "frameNum", f->num);
    sj(e, o, "devTimeStampHigh", (unsigned long long) f->devts >> 32);
    sj(e, o, "devTimeStampLow", f->devts & 0xFFFFFFFFLL);
    sj(e, o, "hostTimeStamp", f->hostts);
    si(e, o, "frameLen", f->len);
    sf(e, o, "gain", f->gain);
    sf(e, o, "exposureTime", f->exposure);
    si(e, o, "frameCounter", f->num);
    si(e, o, "offsetX", f->offx);
    si(e, o, "offsetY", f->offy);
    si(e, o, "lostPacket", 0);
    (*e)->DeleteLocalRef(e, p);
}

static void clearq(Hnd *h)
{
    while (h->qn) free(h->q[--h->qn]);
}

static void popq(Hnd *h)
{
    free(h->q[0]);
    memmove(h->q, h->q + 1, --h->qn * sizeof(Frame *));
}

/* queues a frame as the grab strategy says */
static void push(Hnd *h, Frame *f)
{
    int cap = h->strategy == 0 ? h->nodes : h->strategy == 2 ? (h->outq < h->nodes ? h->outq : h->nodes) : 1;
    if (h->strategy == 0 && h->qn >= cap) {
        free(f);
        h->lostframes++;
        return;
    }
    while (h->qn >= cap) popq(h);
    h->q[h->qn++] = f;
    pthread_cond_broadcast(&cv);
}

static const char *evnames[2] = { "ExposureEnd", "FrameStart" };

static void events(JNIEnv *e, Hnd *h, Frame *f)
{
    for (int k = 1; k >= 0; k--) {
        if (!h->evon[k]) continue;
        jobject info = mkobj(e, K_EVINFO);
        jvalue a[2];
        ss(e, info, "eventName", evnames[k]);
        si(e, info, "eventID", k + 1);
        si(e, info, "streamChannel", 0);
        si(e, info, "blockIdHigh", 0);
        si(e, info, "blockIdLow", f->num);
        si(e, info, "timestampHigh", (int) (f->devts >> 32));
        si(e, info, "timestampLow", (int) f->devts);
        a[0].l = info;
        callcb(e, h, &h->ev[k], a, 1);
        a[0].l = info;
        callcb(e, h, &h->all, a, 1);
        (*e)->DeleteLocalRef(e, info);
    }
}

static void *producer(void *arg)
{
    Hnd *h = arg;
    JNIEnv *e;
    (*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &e, NULL);
    lock();
    long long next = nowus(CLOCK_REALTIME);
    while (h->grabbing) {
        Cam *c = h->cam;
        int trig = c->v[N_TRIGMODE] == 1;
        long long now = nowus(CLOCK_REALTIME);
        if (trig ? !h->trig : now < next) {
            waituntil(trig ? now + 100000 : next);
            continue;
        }
        if (trig) h->trig--;
        else next = (next + 2000000 < now ? now : next) + (long long) (1e6 / c->v[N_FPS]);
        Frame *f = mkframe(h);
        h->rxframes++;
        h->rxbytes += f->len;
        (*e)->PushLocalFrame(e, 32);
        events(e, h, f);
        if (h->img.o) {
            jvalue a[3];
            a[0].l = (*e)->NewByteArray(e, f->len);
            (*e)->SetByteArrayRegion(e, a[0].l, 0, f->len, (jbyte *) f->data);
            a[1].l = mkobj(e, K_FINFO);
            fillfinfo(e, a[1].l, f);
            free(f);
            callcb(e, h, &h->img, a, 2);
        } else push(h, f);
        (*e)->PopLocalFrame(e, NULL);
    }
    unlock(0);
    (*jvm)->DetachCurrentThread(jvm);
    return NULL;
}

/* stops the producer; called with the lock held, which is released while it ends */
int grabstop(Hnd *h)
{
    h->grabbing = 0;
    h->cam->grabbing--;
    pthread_cond_broadcast(&cv);
    if (pthread_equal(pthread_self(), h->th)) pthread_detach(h->th);
    else {
        unlock(0);
        pthread_join(h->th, NULL);
        lock();
    }
    clearq(h);
    return MV_OK;
}

void triggercam(Cam *c, int src)
{
    for (int i = 0; i < NH; i++)
        if (handles[i] && handles[i]->cam == c && handles[i]->grabbing && c->v[N_TRIGMODE] == 1
                && c->v[N_TRIGSRC] == src)
            handles[i]->trig++;
    pthread_cond_broadcast(&cv);
}

/* DeviceReset: the camera drops off; each handle open on it is lost and told once */
void camreset(JNIEnv *e, Hnd *h)
{
    Cam *c = h->cam;
    int ids[NH], n = 0;
    for (int i = 0; i < NH; i++) {
        Hnd *x = handles[i];
        if (!x || x->cam != c || !x->open || x->lost) continue;
        if (x->grabbing) grabstop(x);
        x->lost = 1;
        c->lost++;
        ids[n++] = x->id;
    }
    c->ctl = 0;
    for (int j = 0; j < n; j++)
        for (int i = 0; i < NH; i++)
            if (handles[i] && handles[i]->id == ids[j]) {
                jvalue a[2];
                a[0].i = 0x00008001;
                callcb(e, handles[i], &handles[i]->exc, a, 1);
                break;
            }
}

jint MV_CC_StartGrabbing(JNIEnv *e, jclass k, jobject ho)
{
    DEV(NEED_OPEN);
    if (h->grabbing) return unlock(MV_E_CALLORDER);
    clearq(h);
    h->frameno = h->trig = h->rxframes = h->lostframes = 0;
    h->rxbytes = 0;
    h->grabbing = 1;
    h->cam->grabbing++;
    pthread_create(&h->th, NULL, producer, h);
    return unlock(MV_OK);
}

jint MV_CC_StopGrabbing(JNIEnv *e, jclass k, jobject ho)
{
    DEV(NEED_OPEN);
    return unlock(h->grabbing ? grabstop(h) : MV_E_CALLORDER);
}

/* the first frame of the queue within ms (left in it), or NULL */
static Frame *waitframe(Hnd *h, long long ms)
{
    long long end = nowus(CLOCK_REALTIME) + ms * 1000;
    if (h->strategy == 3) clearq(h);
    while (h->grabbing && !h->qn && waituntil(end)) {}
    return h->qn ? h->q[0] : NULL;
}

jint MV_CC_GetOneFrameTimeout(JNIEnv *e, jclass k, jobject ho, jbyteArray buf, jobject info, jint ms)
{
    DEV(NEED_OPEN);
    if (!h->grabbing) return unlock(MV_E_CALLORDER);
    if (!info) return unlock(MV_E_PARAMETER);
    Frame *f = waitframe(h, ms);
    if (!f) return unlock(MV_E_NODATA);
    if (!putbytes(e, buf, f->data, f->len)) return unlock(MV_E_NOENOUGH_BUF);
    fillfinfo(e, info, f);
    popq(h);
    return unlock(MV_OK);
}

jint MV_CC_GetImageBuffer(JNIEnv *e, jclass k, jobject ho, jobject fo, jlong ms)
{
    DEV(NEED_OPEN);
    if (!h->grabbing) return unlock(MV_E_CALLORDER);
    if (!fo) return unlock(MV_E_PARAMETER);
    Frame *f = h->nout < h->nodes ? waitframe(h, ms) : NULL;
    if (!f) return unlock(MV_E_NODATA);
    jbyteArray a = (*e)->NewByteArray(e, f->len);
    (*e)->SetByteArrayRegion(e, a, 0, f->len, (jbyte *) f->data);
    so(e, fo, "buffer", "[B", a);
    jobject info = go(e, fo, "mvFrameOutInfo", DF(MV_FRAME_OUT_INFO));
    if (!info) so(e, fo, "mvFrameOutInfo", DF(MV_FRAME_OUT_INFO), info = mkobj(e, K_FINFO));
    fillfinfo(e, info, f);
    h->outbuf[h->nout++] = ++h->lastout;
    sj(e, fo, "bufAddr", h->lastout);
    popq(h);
    return unlock(MV_OK);
}

jint MV_CC_FreeImageBuffer(JNIEnv *e, jclass k, jobject ho, jobject fo)
{
    DEV(NEED_OPEN);
    long long a = fo ? gj(e, fo, "bufAddr") : 0;
    for (int i = 0; i < h->nout; i++)
        if (h->outbuf[i] == a) {
            h->outbuf[i] = h->outbuf[--h->nout];
            so(e, fo, "buffer", "[B", NULL);
            return unlock(MV_OK);
        }
    return unlock(MV_E_PARAMETER);
}

jint MV_CC_ClearImageBuffer(JNIEnv *e, jclass k, jobject ho)
{
    DEV(NEED_OPEN);
    clearq(h);
    return unlock(MV_OK);
}

jint MV_CC_GetValidImageNum(JNIEnv *e, jclass k, jobject ho, jobject out)
{
    DEV(NEED_OPEN);
    return unlock(outi(e, out, h->qn));
}

jint MV_CC_SetImageNodeNum(JNIEnv *e, jclass k, jobject ho, jint n)
{
    DEV(NEED_OPEN);
    return unlock(n < 1 || n > MAXQ ? MV_E_PARAMETER : (h->nodes = n, MV_OK));
}

jint MV_CC_SetOutputQueueSize(JNIEnv *e, jclass k, jobject ho, jint n)
{
    DEV(NEED_OPEN);
    return unlock(n < 1 || n > h->nodes ? MV_E_PARAMETER : (h->outq = n, MV_OK));
}

jint MV_CC_SetGrabStrategy(JNIEnv *e, jclass k, jobject ho, jobject strategy)
{
    DEV(NEED_OPEN);
    int s = enumval(e, strategy);
    return unlock(s < 0 || s > 3 ? MV_E_PARAMETER : (h->strategy = s, MV_OK));
}

/* the index of an event name, or -1 */
static int evidx(JNIEnv *e, jstring name)
{
    char n[64];
    return jstr(e, name, n, 64) < 0 ? -1 : !strcmp(n, evnames[0]) ? 0 : !strcmp(n, evnames[1]) ? 1 : -1;
}

/* registers callback 0 image, 1 event, 2 all events, 3 exception: the form with the Handle argument or without */
static int regcb(JNIEnv *e, jobject ho, int which, jstring name, jobject cb)
{
    static const char *m[] = { "OnImageCallBack", "OnEventCallBack", "OnAllEventCallBack", "OnExceptionCallBack" };
    static const char *args[] = { "[B" DF(MV_FRAME_OUT_INFO), DF(MV_EVENT_OUT_INFO), DF(MV_EVENT_OUT_INFO), "I" };
    DEV(NEED_OPEN);
    int x = which == 1 ? evidx(e, name) : 0;
    if (which == 0 && h->grabbing) return unlock(MV_E_CALLORDER);
    if (x < 0) return unlock(MV_E_PARAMETER);
    Cb *c = which == 0 ? &h->img : which == 1 ? &h->ev[x] : which == 2 ? &h->all : &h->exc;
    return unlock(setcb(e, c, cb, m[which], args[which]));
}

jint MV_CC_RegisterImageCallBack(JNIEnv *e, jclass k, jobject ho, jobject cb)
{
    return regcb(e, ho, 0, NULL, cb);
}

jint MV_CC_RegisterEventCallBack(JNIEnv *e, jclass k, jobject ho, jstring name, jobject cb)
{
    return regcb(e, ho, 1, name, cb);
}

jint MV_CC_RegisterAllEventCallBack(JNIEnv *e, jclass k, jobject ho, jobject cb)
{
    return regcb(e, ho, 2, NULL, cb);
}

jint MV_CC_RegisterExceptionCallBack(JNIEnv *e, jclass k, jobject ho, jobject cb)
{
    return regcb(e, ho, 3, NULL, cb);
}

static int notify(JNIEnv *e, jobject ho, jstring name, int on)
{
    DEV(NEED_OPEN);
    int x = evidx(e, name);
    return unlock(x < 0 ? MV_E_PARAMETER : (h->evon[x] = on, MV_OK));
}

jint MV_CC_EventNotificationOn(JNIEnv *e, jclass k, jobject ho, jstring name)
{
    return notify(e, ho, name, 1);
}

jint MV_CC_EventNotificationOff(JNIEnv *e, jclass k, jobject ho, jstring name)
{
    return notify(e, ho, name, 0);
}

/* the stream statistics of a GigE handle: each structure has one of the two names of the dropped frames */
static void netstats(JNIEnv *e, jobject o, Hnd *h)
{
    sj(e, o, "receiveDataSize", h->rxbytes);
    si(e, o, "lostFrameCount", h->lostframes);
    si(e, o, "throwFrameCount", h->lostframes);
    si(e, o, "netRecvFrameCount", h->rxframes);
}

jint MV_CC_GetAllMatchInfo(JNIEnv *e, jclass k, jobject ho, jobject mi)
{
    DEV(NEED_OPEN);
    int t = mi ? gi(e, mi, "type") : 0;
    if (t == 1 && h->cam->tl == GIGE) netstats(e, go(e, mi, "matchInfoNetDetect", DF(MV_MATCH_INFO_NET_DETECT)), h);
    else if (t == 2 && h->cam->tl == USB) {
        jobject o = go(e, mi, "matchInfoUsbDetect", DF(MV_MATCH_INFO_USB_DETECT));
        sj(e, o, "receiveDataSize", h->rxbytes);
        sj(e, o, "receivedFrameCount", h->rxframes);
    } else return unlock(mi ? MV_E_SUPPORT : MV_E_PARAMETER);
    return unlock(MV_OK);
}

jint MV_GIGE_GetNetTransInfo(JNIEnv *e, jclass k, jobject ho, jobject o)
{
    DEV(NEED_OPEN);
    if (h->cam->tl != GIGE) return unlock(MV_E_SUPPORT);
    if (!o) return unlock(MV_E_PARAMETER);
    netstats(e, o, h);
    return unlock(MV_OK);
}
