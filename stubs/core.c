/*
 * STAND-IN for the camera SDK's native library (see torlalix.h): JNI helpers, SDK info, the simulated cameras
 * and device handles, frame-grabber interfaces and GenTL.
 */
#include "torlalix.h"
#include <stdarg.h>
#include <sys/stat.h>

pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
pthread_cond_t cv = PTHREAD_COND_INITIALIZER;
JavaVM *jvm;
jclass classes[NK];

Cam cams[NCAM] = {
    { GIGE, 0, "TorlaVision", "TV-GE200", "GE200A0001" },
    { USB, 0, "TorlaVision", "TV-U3100", "U3100B0002" },
    { CAML, 0, "LixOptics", "LX-CL40", "CL40C0003" },
    { CXP, 0, "LixOptics", "LX-CXP12", "CXP12D0004" },
};
/* the info structure of each camera, in the order of cams[] */
static const char *subs[NCAM][2] = {
    { "gigEInfo", DF(MV_GIGE_DEVICE_INFO) }, { "usb3VInfo", DF(MV_USB3_DEVICE_INFO) },
    { "camLinfo", DF(MV_CamL_DEV_INFO) }, { "cxpInfo", DF(MV_CXP_DEVICE_INFO) },
};
#define GEV_MAJOR 2   /* the GigE Vision version of the GigE camera */
static int inited, enumtimeout = 1000, discoverymode;
const char *ports[2] = { "ttyS0", "ttyS1" };
int portenabled[2] = { 1, 1 };
/* the CoaXPress frame-grabber interface that the CoaXPress camera is behind */
static const char *ifid = "CXP-IF0", *ifname = "LixOptics CXP-4 frame grabber";
Hnd *handles[NH];
static int lastid;

/* ---- fields of the Java structures, by name ---- */
static jfieldID fid(JNIEnv *e, jobject o, const char *n, const char *sig)
{
    jclass k = (*e)->GetObjectClass(e, o);
    jfieldID f = (*e)->GetFieldID(e, k, n, sig);
    if (!f) (*e)->ExceptionClear(e);
    (*e)->DeleteLocalRef(e, k);
    return f;
}

int gi(JNIEnv *e, jobject o, const char *n)
{
    jfieldID f = fid(e, o, n, "I");
    if (f) return (*e)->GetIntField(e, o, f);
    return (f = fid(e, o, n, "S")) ? (*e)->GetShortField(e, o, f) : 0;
}

void si(JNIEnv *e, jobject o, const char *n, int v)
{
    jfieldID f = fid(e, o, n, "I");
    if (f) (*e)->SetIntField(e, o, f, v);
    else if ((f = fid(e, o, n, "S"))) (*e)->SetShortField(e, o, f, (jshort) v);
}

/* the getter g and the setter s of fields of the JNI type T */
#define FIELD(T, sig, g, s, Get, Set) \
    T g(JNIEnv *e, jobject o, const char *n) { jfieldID f = fid(e, o, n, sig); return f ? (*e)->Get(e, o, f) : 0; } \
    void s(JNIEnv *e, jobject o, const char *n, T v) { jfieldID f = fid(e, o, n, sig); if (f) (*e)->Set(e, o, f, v); }
FIELD(jlong, "J", gj, sj, GetLongField, SetLongField)
FIELD(float, "F", gf, sf, GetFloatField, SetFloatField)

void sz(JNIEnv *e, jobject o, const char *n, int v)
{
    jfieldID f = fid(e, o, n, "Z");
    if (f) (*e)->SetBooleanField(e, o, f, v ? JNI_TRUE : JNI_FALSE);
}

jobject go(JNIEnv *e, jobject o, const char *n, const char *sig)
{
    jfieldID f = fid(e, o, n, sig);
    return f ? (*e)->GetObjectField(e, o, f) : NULL;
}

void so(JNIEnv *e, jobject o, const char *n, const char *sig, jobject v)
{
    jfieldID f = fid(e, o, n, sig);
    if (f) (*e)->SetObjectField(e, o, f, v);
}

int jstr(JNIEnv *e, jstring s, char *buf, int size)
{
    if (!s) return -1;
    const char *c = (*e)->GetStringUTFChars(e, s, NULL);
    snprintf(buf, size, "%s", c);
    (*e)->ReleaseStringUTFChars(e, s, c);
    return (int) strlen(buf);
}

int gs(JNIEnv *e, jobject o, const char *n, char *buf, int size)
{
    return jstr(e, go(e, o, n, STR), buf, size);
}

void ss(JNIEnv *e, jobject o, const char *n, const char *v)
{
    jstring s = (*e)->NewStringUTF(e, v);
    so(e, o, n, STR, s);
    (*e)->DeleteLocalRef(e, s);
}

/* sets string fields given as name, value pairs ending with NULL */
static void strs(JNIEnv *e, jobject o, ...)
{
    va_list a;
    const char *n;
    va_start(a, o);
    while ((n = va_arg(a, const char *))) ss(e, o, n, va_arg(a, const char *));
    va_end(a);
}

int enumval(JNIEnv *e, jobject en)
{
    if (!en) return (int) 0x80000000;
    jclass k = (*e)->GetObjectClass(e, en);
    int v = (*e)->CallIntMethod(e, en, (*e)->GetMethodID(e, k, "getnValue", "()I"));
    (*e)->DeleteLocalRef(e, k);
    return v;
}

int genum(JNIEnv *e, jobject o, const char *n, const char *sig)
{
    return enumval(e, go(e, o, n, sig));
}

const char *classnames[NK] = {
    DEFS "Handle", "TorlaLix/CameraControlException", DEFS "MV_FRAME_OUT_INFO", DEFS "MV_EVENT_OUT_INFO",
    DEFS "MvGvspPixelType", "java/util/ArrayList", "java/lang/Integer", DEFS "MV_CC_DEVICE_INFO",
    DEFS "MV_INTERFACE_INFO", DEFS "MV_GENTL_IF_INFO", DEFS "MV_GENTL_DEV_INFO", DEFS "MV_CAML_SERIAL_PORT",
    DEFS "MV_ACTION_CMD_RESULT", DEFS "MV_XML_InterfaceType", DEFS "MV_XML_AccessMode", "java/io/File",
    "java/awt/image/BufferedImage", "javax/imageio/ImageIO", "java/io/ByteArrayOutputStream",
    "javax/imageio/IIOImage",
};

/* the constant of enum class classes[k] whose getnValue() is v */
jobject mkenum(JNIEnv *e, int k, int v)
{
    char sig[128];
    snprintf(sig, sizeof sig, "()[L%s;", classnames[k]);
    jobjectArray a = (*e)->CallStaticObjectMethod(e, classes[k], (*e)->GetStaticMethodID(e, classes[k], "values", sig));
    int n = (*e)->GetArrayLength(e, a);
    for (int i = 0; i < n; i++) {
        jobject c = (*e)->GetObjectArrayElement(e, a, i);
        if (enumval(e, c) == v) return c;
        (*e)->DeleteLocalRef(e, c);
    }
    return NULL;
}

jobject mkobj(JNIEnv *e, int k)
{
    return (*e)->NewObject(e, classes[k], (*e)->GetMethodID(e, classes[k], "<init>", "()V"));
}

jobject newlist(JNIEnv *e)
{
    return mkobj(e, K_LIST);
}

void add(JNIEnv *e, jobject list, jobject o)
{
    (*e)->CallBooleanMethod(e, list, (*e)->GetMethodID(e, classes[K_LIST], "add", "(Ljava/lang/Object;)Z"), o);
    (*e)->DeleteLocalRef(e, o);
}

void throwe(JNIEnv *e, int code, const char *msg)
{
    jobject x = mkobj(e, K_EXC);
    si(e, x, "errCode", code);
    ss(e, x, "errMsg", msg);
    (*e)->Throw(e, x);
}

/* a copy of the first len bytes of a byte[], NULL when it is null or shorter */
unsigned char *bytes(JNIEnv *e, jobject arr, int len)
{
    if (!arr || len < 0 || (*e)->GetArrayLength(e, arr) < len) return NULL;
    unsigned char *d = malloc(len + 1);
    (*e)->GetByteArrayRegion(e, arr, 0, len, (jbyte *) d);
    return d;
}

/* copies len bytes into a byte[]: 0 when it is null or too short */
int putbytes(JNIEnv *e, jobject arr, const unsigned char *d, int len)
{
    if (!arr || (*e)->GetArrayLength(e, arr) < len) return 0;
    (*e)->SetByteArrayRegion(e, arr, 0, len, (const jbyte *) d);
    return 1;
}

unsigned char *readfile(const char *path, int *len)
{
    struct stat st;
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long n = fstat(fileno(f), &st) || !S_ISREG(st.st_mode) ? -1 : ftell(f);
    unsigned char *d = n >= 0 && n < 0x40000000 ? malloc(n + 1) : NULL;   /* not a directory or a huge file */
    fseek(f, 0, SEEK_SET);
    *len = d ? (int) fread(d, 1, n, f) : 0;
    fclose(f);
    return d;
}

/* keeps a callback: its method with the Handle as last argument, or without it */
int setcb(JNIEnv *e, Cb *c, jobject cb, const char *m, const char *args)
{
    char sig[256];
    if (c->o) (*e)->DeleteGlobalRef(e, c->o);
    c->o = NULL;
    if (!cb) return MV_OK;
    jclass k = (*e)->GetObjectClass(e, cb);
    snprintf(sig, sizeof sig, "(%s" H ")I", args);
    c->withh = 1;
    if (!(c->m = (*e)->GetMethodID(e, k, m, sig))) {
        (*e)->ExceptionClear(e);
        snprintf(sig, sizeof sig, "(%s)I", args);
        c->withh = 0;
        if (!(c->m = (*e)->GetMethodID(e, k, m, sig))) {
            (*e)->ExceptionClear(e);
            return MV_E_PARAMETER;
        }
    }
    c->o = (*e)->NewGlobalRef(e, cb);
    return MV_OK;
}

/* calls a kept callback with the lock held on entry; the lock is released during the call */
int callcb(JNIEnv *e, Hnd *h, Cb *c, jvalue *a, int n)
{
    if (!c->o) return 0;
    jobject o = (*e)->NewLocalRef(e, c->o);
    jmethodID m = c->m;
    if (c->withh) a[n].l = (*e)->NewLocalRef(e, h->self);
    unlock(0);
    (*e)->CallIntMethodA(e, o, m, a);
    if ((*e)->ExceptionCheck(e)) {
        (*e)->ExceptionDescribe(e);
        (*e)->ExceptionClear(e);
    }
    lock();
    (*e)->DeleteLocalRef(e, o);
    return 1;
}

/* ---- handles ---- */
Hnd *hget(JNIEnv *e, jobject ho)
{
    if (!ho) return NULL;
    jlong id = gj(e, ho, "handle");
    for (int i = 0; i < NH; i++)
        if (handles[i] && handles[i]->id == id) return handles[i];
    return NULL;
}

int dev(JNIEnv *e, jobject ho, Hnd **ph, int need)
{
    Hnd *h = hget(e, ho);
    if (!h || h->kind != 1) return MV_E_HANDLE;
    *ph = h;
    if (h->lost && !(need & LOST_OK)) return MV_E_PRECONDITION;
    return (need & NEED_OPEN) && !h->open ? MV_E_CALLORDER : MV_OK;
}

/* writes v to the field "value" of an Integer or MV_INT */
int outi(JNIEnv *e, jobject out, int v)
{
    if (!out) return MV_E_PARAMETER;
    si(e, out, "value", v);
    return MV_OK;
}

static jobject mkhandle(JNIEnv *e, int kind, Cam *c)
{
    int i = 0;
    while (i < NH && handles[i]) i++;
    if (i == NH) {
        throwe(e, MV_E_RESOURCE, "too many handles");
        return NULL;
    }
    Hnd *h = handles[i] = calloc(1, sizeof(Hnd));
    h->id = ++lastid;
    h->kind = kind;
    h->cam = c;
    h->nodes = 10;
    h->outq = 1;
    setdefaults(h);
    jobject o = mkobj(e, K_HANDLE);
    sj(e, o, "handle", h->id);
    h->self = (*e)->NewGlobalRef(e, o);
    return o;
}

static void closedev(Hnd *h)
{
    if (h->grabbing) grabstop(h);
    if (h->cam->ctl == h->id) h->cam->ctl = 0;
    if (h->lost) h->cam->lost--;
    h->lost = h->open = 0;
}

static void destroy(JNIEnv *e, Hnd *h)
{
    if (h->open) closedev(h);
    recclose(h);
    Cb *cbs[] = { &h->img, &h->exc, &h->ev[0], &h->ev[1], &h->all };
    for (int i = 0; i < 5; i++) setcb(e, cbs[i], NULL, NULL, NULL);
    for (int i = 0; i < h->qn; i++) free(h->q[i]);
    (*e)->DeleteGlobalRef(e, h->self);
    for (int i = 0; i < NH; i++)
        if (handles[i] == h) handles[i] = NULL;
    free(h);
}

/* ---- SDK info ---- */
void initcams(void)
{
    if (inited) return;
    for (int i = 0; i < NCAM; i++) caminit(&cams[i]);
    inited = 1;
}

jstring MV_CC_GetSDKVersion(JNIEnv *e, jclass k)
{
    return (*e)->NewStringUTF(e, "TorlaLix stand-in 4.3.0.2 (simulated cameras)");
}

jint MV_CC_EnumerateTls(JNIEnv *e, jclass k)
{
    int m = 0;
    for (int i = 0; i < NCAM; i++) m |= cams[i].tl;
    return m;
}

jint MV_CC_Initialize(JNIEnv *e, jclass k)
{
    lock();
    initcams();
    return unlock(MV_OK);
}

jint MV_CC_Finalize(JNIEnv *e, jclass k)
{
    lock();
    for (int i = 0; i < NH; i++)
        if (handles[i]) destroy(e, handles[i]);
    return unlock(MV_OK);
}

/* ---- discovery and device handles ---- */
void ipstr(unsigned ip, char *s)
{
    sprintf(s, "%u.%u.%u.%u", ip >> 24, (ip >> 16) & 255, (ip >> 8) & 255, ip & 255);
}

void camfill(JNIEnv *e, jobject info, Cam *c)
{
    int i = (int) (c - cams);
    char ip[16], mask[16], gw[16], guid[32];
    jobject o = go(e, info, subs[i][0], subs[i][1]);
    si(e, info, "transportLayerType", c->tl);
    si(e, info, "majorVer", c->tl == GIGE ? GEV_MAJOR : 1);
    si(e, info, "minorVer", 0);
    si(e, info, "macAddrHigh", c->tl == GIGE ? 0x0C0A : 0);
    si(e, info, "macAddrLow", c->tl == GIGE ? 0x10200000 | i : 0);
    if (c->tl == GIGE) {
        ipstr(c->ip, ip);
        ipstr(c->mask, mask);
        ipstr(c->gw, gw);
        si(e, o, "ipCfgOption", 0x07000000);
        si(e, o, "ipCfgCurrent", c->ipcfg);
        strs(e, o, "currentIp", ip, "currentSubNetMask", mask, "defultGateWay", gw, "manufacturerName", c->vendor,
             "modelName", c->model, "deviceVersion", c->version, "manufacturerSpecificInfo", "simulated",
             "serialNumber", c->serial, "userDefinedName", c->user, "netExport", "127.0.0.1", NULL);
    } else if (c->tl == USB) {
        sprintf(guid, "SIM-USB-%s", c->serial);
        si(e, o, "idVendor", 0x2bdf);
        si(e, o, "idProduct", 0x0001);
        si(e, o, "deviceNumber", i);
        si(e, o, "bcdUSB", 0x300);
        si(e, o, "nDeviceAddress", 2);
        strs(e, o, "deviceGUID", guid, "vendorName", c->vendor, "modelName", c->model, "familyName", "TV-U3",
             "deviceVersion", c->version, "manufacturerName", c->vendor, "serialNumber", c->serial,
             "userDefinedName", c->user, NULL);
    } else if (c->tl == CAML) {
        strs(e, o, "portID", ports[c->port], "modelName", c->model, "familyName", "LX-CL", "deviceVersion",
             c->version, "manufacturerName", c->vendor, "serialNumber", c->serial, NULL);
    } else {
        strs(e, o, "interfaceID", ifid, "vendorName", c->vendor, "modelName", c->model, "manufacturerInfo",
             "simulated", "deviceVersion", c->version, "serialNumber", c->serial, "userDefinedName", c->user,
             "DeviceID", c->serial, NULL);
    }
    (*e)->DeleteLocalRef(e, o);
}

Cam *camfind(JNIEnv *e, jobject info)
{
    char serial[64];
    if (!info) return NULL;
    int tl = gi(e, info, "transportLayerType");
    for (int i = 0; i < NCAM; i++)
        if (cams[i].tl == tl && gs(e, go(e, info, subs[i][0], subs[i][1]), "serialNumber", serial, 64) >= 0
                && !strcmp(serial, cams[i].serial)) return &cams[i];
    return NULL;
}

static jobject enumdev(JNIEnv *e, int mask, jstring maker, int gev)
{
    char m[64] = "";
    jstr(e, maker, m, 64);
    lock();
    initcams();
    jobject list = newlist(e);
    for (int i = 0; i < NCAM; i++) {
        Cam *c = &cams[i];
        if (!(c->tl & mask) || c->lost || (c->tl == CAML && !portenabled[c->port])) continue;
        if ((*m && strcmp(m, c->vendor)) || (gev && c->tl == GIGE && gev != GEV_MAJOR)) continue;
        jobject info = mkobj(e, K_DEVINFO);
        camfill(e, info, c);
        add(e, list, info);
    }
    unlock(0);
    return list;
}

jobject MV_CC_EnumDevices(JNIEnv *e, jclass k, jint mask)
{
    return enumdev(e, mask, NULL, 0);
}

jobject MV_CC_EnumDevicesEx(JNIEnv *e, jclass k, jint mask, jstring maker)
{
    return enumdev(e, mask, maker, 0);
}

jobject MV_CC_EnumDevicesEx2(JNIEnv *e, jclass k, jint mask, jstring maker, jint gev)
{
    return enumdev(e, mask, maker, gev);
}

jint MV_GIGE_SetEnumDevTimeout(JNIEnv *e, jclass k, jint ms)
{
    return ms < 0 ? MV_E_PARAMETER : (enumtimeout = ms, MV_OK);
}

jint MV_GIGE_SetDiscoveryMode(JNIEnv *e, jclass k, jint mode)
{
    return mode < 0 ? MV_E_PARAMETER : (discoverymode = mode, MV_OK);
}

/* the camera is held against mode: any control refuses control, an Exclusive holder (1, 2) refuses Monitor too */
static int held(Cam *c, int mode)
{
    for (int i = 0; i < NH; i++)
        if (handles[i] && handles[i]->id == c->ctl) return mode != 7 || handles[i]->access <= 2;
    return 0;
}

jboolean MV_CC_IsDeviceAccessible(JNIEnv *e, jclass k, jobject info, jint mode)
{
    lock();
    initcams();
    Cam *c = camfind(e, info);
    int ok = c && !c->lost && mode >= 1 && mode <= 7 && !held(c, mode);
    return (jboolean) unlock(ok);
}

jobject MV_CC_CreateHandle(JNIEnv *e, jclass k, jobject info)
{
    lock();
    initcams();
    Cam *c = camfind(e, info);
    jobject o = NULL;
    if (!c) throwe(e, MV_E_PARAMETER, "no such device");
    else o = mkhandle(e, 1, c);
    unlock(0);
    return o;
}

jobject MV_CC_CreateHandle_log(JNIEnv *e, jclass k, jobject info, jboolean log)
{
    return MV_CC_CreateHandle(e, k, info);
}

jint MV_CC_DestroyHandle(JNIEnv *e, jclass k, jobject ho)
{
    DEV(LOST_OK);
    destroy(e, h);
    return unlock(MV_OK);
}

jint MV_CC_OpenDevice3(JNIEnv *e, jclass k, jobject ho, jint mode, jshort key)
{
    DEV(0);
    if (mode < 1 || mode > 7) return unlock(MV_E_PARAMETER);
    if (h->open) return unlock(MV_E_CALLORDER);
    if (h->cam->lost) return unlock(MV_E_PRECONDITION);
    if (held(h->cam, mode)) return unlock(MV_E_RESOURCE);
    if (mode != 7) h->cam->ctl = h->id;
    h->open = 1;
    h->access = mode;
    return unlock(MV_OK);
}

jint MV_CC_OpenDevice(JNIEnv *e, jclass k, jobject ho)
{
    return MV_CC_OpenDevice3(e, k, ho, 1, 0);
}

jint MV_CC_OpenDeviceForUpgrade(JNIEnv *e, jclass k, jobject ho, jint mode, jint access)
{
    return MV_CC_OpenDevice3(e, k, ho, 1, 0);
}

jint MV_CC_CloseDevice(JNIEnv *e, jclass k, jobject ho)
{
    DEV(LOST_OK);
    if (!h->open) return unlock(MV_E_CALLORDER);
    closedev(h);
    return unlock(MV_OK);
}

jboolean MV_CC_IsDeviceConnected(JNIEnv *e, jclass k, jobject ho)
{
    Hnd *h;
    lock();
    return (jboolean) unlock(dev(e, ho, &h, NEED_OPEN) == MV_OK);
}

jint MV_CC_GetDeviceInfo(JNIEnv *e, jclass k, jobject ho, jobject info)
{
    DEV(0);
    if (!info) return unlock(MV_E_PARAMETER);
    camfill(e, info, h->cam);
    return unlock(MV_OK);
}

/* ---- the CoaXPress frame-grabber interface and GenTL ---- */
static char ctis[8][256];   /* loaded GenTL producers; ctiIndex is the slot */

static void iffill(JNIEnv *e, jobject o)
{
    si(e, o, "TLayerType", 0x8);
    si(e, o, "PCIEInfo", 0x1);
    strs(e, o, "InterfaceID", ifid, "displayName", ifname, "serialNumber",
         "CXPG0005", "modelName", "LX-CXP4-FG", "manufacturer", "LixOptics", "deviceVersion", "1.0.0",
         "userDefinedName", "", NULL);
}

jobject MV_CC_EnumInterfaces(JNIEnv *e, jclass k, jint mask)
{
    jobject list = newlist(e);
    if (mask & 0x8) {
        jobject o = mkobj(e, K_IFINFO);
        iffill(e, o);
        add(e, list, o);
    }
    return list;
}

jobject MV_CC_CreateInterfaceByID(JNIEnv *e, jclass k, jstring id)
{
    char s[64];
    jobject o = NULL;
    lock();
    if (jstr(e, id, s, 64) < 0 || strcmp(s, ifid)) throwe(e, MV_E_PARAMETER, "no such interface");
    else o = mkhandle(e, 2, NULL);
    unlock(0);
    return o;
}

jobject MV_CC_CreateInterface(JNIEnv *e, jclass k, jobject info)
{
    if (!info) {
        throwe(e, MV_E_PARAMETER, "no such interface");
        return NULL;
    }
    return MV_CC_CreateInterfaceByID(e, k, go(e, info, "InterfaceID", STR));
}

static Hnd *ifget(JNIEnv *e, jobject ho)
{
    Hnd *h = hget(e, ho);
    return h && h->kind == 2 ? h : NULL;
}

/* opens (with the id null or its own) or closes an interface */
static int ifset(JNIEnv *e, jobject ho, jstring id, int open)
{
    char s[64];
    lock();
    Hnd *h = ifget(e, ho);
    if (!h) return unlock(MV_E_HANDLE);
    if (open && jstr(e, id, s, 64) >= 0 && strcmp(s, ifid)) return unlock(MV_E_PARAMETER);
    if (h->ifopen == open) return unlock(MV_E_CALLORDER);
    h->ifopen = open;
    return unlock(MV_OK);
}

jint MV_CC_OpenInterface(JNIEnv *e, jclass k, jobject ho, jstring id)
{
    return ifset(e, ho, id, 1);
}

jint MV_CC_CloseInterface(JNIEnv *e, jclass k, jobject ho)
{
    return ifset(e, ho, NULL, 0);
}

jint MV_CC_DestroyInterface(JNIEnv *e, jclass k, jobject ho)
{
    lock();
    Hnd *h = ifget(e, ho);
    if (!h) return unlock(MV_E_HANDLE);
    destroy(e, h);
    return unlock(MV_OK);
}

jobject MV_CC_EnumDevicesByInterface(JNIEnv *e, jclass k, jobject ho)
{
    lock();
    Hnd *h = ifget(e, ho);
    int r = !h ? MV_E_HANDLE : !h->ifopen ? MV_E_CALLORDER : MV_OK;
    unlock(0);
    if (r) throwe(e, r, r == MV_E_HANDLE ? "not an interface handle" : "interface not open");
    return r ? NULL : enumdev(e, CXP, NULL, 0);
}

jobject MV_CC_EnumInterfacesByGenTL(JNIEnv *e, jclass k, jstring path)
{
    char p[256];
    struct stat st;
    int i = 0;
    if (jstr(e, path, p, 256) < 0 || stat(p, &st) || !S_ISREG(st.st_mode)) {
        throwe(e, MV_E_PARAMETER, "no such GenTL producer file");
        return NULL;
    }
    lock();
    while (i < 8 && strcmp(ctis[i], p)) i++;
    if (i == 8) {
        for (i = 0; i < 8 && ctis[i][0]; i++) {}
        if (i == 8) {
            throwe(e, MV_E_RESOURCE, "too many GenTL producers");
            unlock(0);
            return NULL;
        }
    }
    strcpy(ctis[i], p);
    unlock(0);
    jobject list = newlist(e), o = mkobj(e, K_GIFINFO);
    strs(e, o, "interfaceID", ifid, "TLType", "CoaXPress", "displayName", ifname, NULL);
    si(e, o, "ctiIndex", i);
    add(e, list, o);
    return list;
}

/* the loaded producer of a GenTL structure, or -1 */
static int cti(JNIEnv *e, jobject o)
{
    int i = o ? gi(e, o, "ctiIndex") : -1;
    return i >= 0 && i < 8 && ctis[i][0] ? i : -1;
}

jobject MV_CC_EnumDevicesByGenTL(JNIEnv *e, jclass k, jobject ifinfo)
{
    char id[64] = "";
    lock();
    initcams();
    int i = cti(e, ifinfo);
    if (i < 0 || gs(e, ifinfo, "interfaceID", id, 64) < 0 || strcmp(id, ifid)) {
        throwe(e, MV_E_PARAMETER, "no such GenTL interface");
        unlock(0);
        return NULL;
    }
    jobject list = newlist(e);
    for (int j = 0; j < NCAM; j++) {
        Cam *c = &cams[j];
        if (c->tl != CXP || c->lost) continue;
        jobject o = mkobj(e, K_GDEVINFO);
        strs(e, o, "interfaceID", ifid, "deviceID", c->serial, "vendorName", c->vendor, "modelName",
             c->model, "TLType", "CoaXPress", "displayName", c->model, "userDefinedName", c->user,
             "serialNumber", c->serial, "deviceVersion", c->version, NULL);
        si(e, o, "ctiIndex", i);
        add(e, list, o);
    }
    unlock(0);
    return list;
}

jobject MV_CC_CreateHandleByGenTL(JNIEnv *e, jclass k, jobject devinfo)
{
    char id[64] = "";
    jobject o = NULL;
    lock();
    initcams();
    int i = cti(e, devinfo);
    if (i >= 0) gs(e, devinfo, "deviceID", id, 64);
    for (int j = 0; j < NCAM && i >= 0 && !o; j++)
        if (cams[j].tl == CXP && !strcmp(id, cams[j].serial)) o = mkhandle(e, 1, &cams[j]);
    if (!o && !(*e)->ExceptionCheck(e)) throwe(e, MV_E_PARAMETER, "no such GenTL device");
    unlock(0);
    return o;
}

jint MV_CC_UnloadGenTLLibrary(JNIEnv *e, jclass k, jstring path)
{
    char p[256];
    if (jstr(e, path, p, 256) < 0) return MV_E_PARAMETER;
    lock();
    for (int i = 0; i < 8; i++)
        if (ctis[i][0] && !strcmp(ctis[i], p)) {
            ctis[i][0] = 0;
            return unlock(MV_OK);
        }
    return unlock(MV_E_PARAMETER);
}
