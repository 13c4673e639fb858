/*
 * STAND-IN for the camera SDK's native library (see torlalix.h): the node map of the simulated cameras and the
 * parameter calls: values, ranges, access, the generated GenICam XML, feature files.
 */
#include "torlalix.h"

typedef struct { const char *sym; int val; } Entry;
static const Entry pixfmts[] = { { "Mono8", PX_MONO8 }, { "Mono10", PX_MONO10 }, { "Mono12", PX_MONO12 },
    { "BayerRG8", PX_BAYERRG }, { "RGB8_Packed", PX_RGB8 }, { "BGR8_Packed", PX_BGR8 },
    { "HB_Mono8", PX_HBMONO8 }, { NULL } };
static const Entry trigmodes[] = { { "Off", 0 }, { "On", 1 }, { NULL } };
static const Entry trigsrcs[] = { { "Line0", 0 }, { "Software", TRIGSRC_SOFTWARE }, { "Action1", TRIGSRC_ACTION1 },
    { NULL } };

/* node types are the values of MV_XML_InterfaceType */
enum { T_INT = 2, T_BOOL = 3, T_CMD = 4, T_FLOAT = 5, T_STR = 6, T_ENUM = 9 };
/* access modes are the values of MV_XML_AccessMode */
enum { AM_NA = 1, AM_WO = 2, AM_RO = 3, AM_RW = 4 };
#define RO 1
#define LOCK 2        /* locked while grabbing */
#define GIGEONLY 4

typedef struct { const char *name; int type, flags; double min, max, inc, def; const Entry *ent; } Node;
static const Node nodes[NN] = {
    { "Width", T_INT, LOCK, 16, SENSOR_W, 4, SENSOR_W },
    { "Height", T_INT, LOCK, 16, SENSOR_H, 2, SENSOR_H },
    { "OffsetX", T_INT, LOCK, 0, SENSOR_W - 16, 4, 0 },
    { "OffsetY", T_INT, LOCK, 0, SENSOR_H - 16, 2, 0 },
    { "PayloadSize", T_INT, RO, 0, 0x7FFFFFFF, 1, 0 },
    { "GevSCPSPacketSize", T_INT, GIGEONLY, 576, 9000, 4, 1500 },
    { "ActionDeviceKey", T_INT, GIGEONLY, 0, 4294967295.0, 1, 0 },
    { "ActionGroupKey", T_INT, GIGEONLY, 0, 4294967295.0, 1, 0 },
    { "ActionGroupMask", T_INT, GIGEONLY, 0, 4294967295.0, 1, 0 },
    { "PixelFormat", T_ENUM, LOCK, 0, 0, 0, PX_MONO8, pixfmts },
    { "TriggerMode", T_ENUM, 0, 0, 0, 0, 0, trigmodes },
    { "TriggerSource", T_ENUM, 0, 0, 0, 0, 0, trigsrcs },
    { "ExposureTime", T_FLOAT, 0, 15, 1000000, 0, 10000 },
    { "Gain", T_FLOAT, 0, 0, 20, 0, 0 },
    { "AcquisitionFrameRate", T_FLOAT, 0, 0.1, 1000, 0, 60 },
    { "ReverseX", T_BOOL, 0, 0, 1, 0, 0 },
    { "DeviceUserID", T_STR, 0, 0, 63 },
    { "DeviceVendorName", T_STR, RO, 0, 63 },
    { "DeviceModelName", T_STR, RO, 0, 63 },
    { "DeviceSerialNumber", T_STR, RO, 0, 63 },
    { "DeviceVersion", T_STR, RO, 0, 63 },
    { "TriggerSoftware", T_CMD },
    { "DeviceReset", T_CMD },
};

void caminit(Cam *c)
{
    for (int i = 0; i < NN; i++) c->v[i] = nodes[i].def;
    strcpy(c->version, "V1.0.0");
    c->user[0] = 0;
    c->ip = 0x7F000002 + (unsigned) (c - cams);
    c->mask = 0xFF000000;
    c->gw = 0x7F000001;
    c->ipcfg = 0x06000000;
}

int payload(Cam *c)
{
    int px = (int) c->v[N_PIXFMT], n = (int) (c->v[N_WIDTH] * c->v[N_HEIGHT]);
    return px == PX_HBMONO8 ? 18 + 2 * n : n * ((px >> 16) & 0xFF) / 8;
}

/* the node's range now: the ROI stays within the sensor */
static void range(Cam *c, int i, double *min, double *max)
{
    *min = nodes[i].min;
    *max = i == N_WIDTH ? SENSOR_W - c->v[N_OFFX] : i == N_HEIGHT ? SENSOR_H - c->v[N_OFFY]
         : i == N_OFFX ? SENSOR_W - c->v[N_WIDTH] : i == N_OFFY ? SENSOR_H - c->v[N_HEIGHT] : nodes[i].max;
}

static int nodeidx(Hnd *h, const char *name)
{
    for (int i = 0; i < NN; i++)
        if (!strcmp(nodes[i].name, name)) return (nodes[i].flags & GIGEONLY) && h->cam->tl != GIGE ? -1 : i;
    return -1;
}

static const Entry *entry(int i, const char *sym, int val)
{
    for (const Entry *n = nodes[i].ent; n && n->sym; n++)
        if (sym ? !strcmp(sym, n->sym) : n->val == val) return n;
    return NULL;
}

static const char *strval(Cam *c, int i)
{
    return i == N_USERID ? c->user : i == N_VENDOR ? c->vendor : i == N_MODEL ? c->model
         : i == N_SERIAL ? c->serial : c->version;
}

/* whether the node may be written now */
static int wcheck(Hnd *h, int i)
{
    if ((nodes[i].flags & RO) || h->access == 7) return MV_E_PRECONDITION;
    return (nodes[i].flags & LOCK) && h->cam->grabbing ? MV_E_PRECONDITION : MV_OK;
}

static int amode(Hnd *h, int i)
{
    if (wcheck(h, i)) return nodes[i].type == T_CMD ? AM_NA : AM_RO;
    return nodes[i].type == T_CMD ? AM_WO : AM_RW;
}

static int nodeset(Hnd *h, int i, double v)
{
    const Node *n = &nodes[i];
    double min, max;
    range(h->cam, i, &min, &max);
    if (n->type == T_ENUM ? !entry(i, NULL, (int) v)
            : v < min || v > max || (n->type == T_INT && (v != (long long) v || (long long) (v - min) % (long long) n->inc)))
        return MV_E_PARAMETER;
    h->cam->v[i] = v;
    return MV_OK;
}

static int strset(Hnd *h, int i, const char *s)
{
    if (strlen(s) > nodes[i].max) return MV_E_PARAMETER;
    strcpy(h->cam->user, s);
    return MV_OK;
}

/* the node named key on an open device, checked for its type and, to write, for its access now */
static int lookup(JNIEnv *e, jobject ho, jstring key, int type, int write, Hnd **ph, int *pi)
{
    char n[64];
    int r = dev(e, ho, ph, NEED_OPEN);
    if (r) return r;
    if (jstr(e, key, n, 64) < 0 || (*pi = nodeidx(*ph, n)) < 0 || nodes[*pi].type != type) return MV_E_PARAMETER;
    return write ? wcheck(*ph, *pi) : MV_OK;
}

static double val(Cam *c, int i)
{
    return i == N_PAYLOAD ? payload(c) : c->v[i];
}

static int settext(Hnd *h, int i, const char *s);

/* reads a node of type t into out: an Integer, Float, Boolean or MV_BOOL, or with full its MVCC_ structure */
static int get(JNIEnv *e, jobject ho, jstring key, int t, jobject out, int full)
{
    Hnd *h;
    int i, n = 0;
    double min, max;
    lock();
    int r = lookup(e, ho, key, t, 0, &h, &i);
    if (r || !out) return unlock(r ? r : MV_E_PARAMETER);
    Cam *c = h->cam;
    range(c, i, &min, &max);
    if (!full) {
        if (t == T_FLOAT) sf(e, out, "value", (float) c->v[i]);
        else if (t == T_BOOL) sz(e, out, "value", c->v[i] != 0);
        else si(e, out, "value", (int) (long long) val(c, i));
    } else if (t == T_INT) {
        sj(e, out, "curValue", (jlong) val(c, i));
        sj(e, out, "min", (jlong) min);
        sj(e, out, "max", (jlong) max);
        sj(e, out, "inc", (jlong) nodes[i].inc);
    } else if (t == T_FLOAT) {
        sf(e, out, "curValue", (float) c->v[i]);
        sf(e, out, "min", (float) min);
        sf(e, out, "max", (float) max);
    } else if (t == T_STR) {
        ss(e, out, "curValue", strval(c, i));
        si(e, out, "maxLength", (int) max);
    } else {
        jobject list = go(e, out, "supportValue", AL);
        jmethodID of = (*e)->GetStaticMethodID(e, classes[K_INT], "valueOf", "(I)Ljava/lang/Integer;");
        (*e)->CallVoidMethod(e, list, (*e)->GetMethodID(e, classes[K_LIST], "clear", "()V"));
        for (const Entry *x = nodes[i].ent; x->sym; x++, n++)
            add(e, list, (*e)->CallStaticObjectMethod(e, classes[K_INT], of, x->val));
        si(e, out, "curValue", (int) c->v[i]);
        si(e, out, "nSupportedNum", n);
    }
    return unlock(MV_OK);
}

/* writes a node of type t: the number v or, by text, s (a string, or the symbol of an enumeration entry) */
static int set(JNIEnv *e, jobject ho, jstring key, int t, double v, int bytext, jstring s)
{
    Hnd *h;
    int i;
    char text[256];
    lock();
    int r = lookup(e, ho, key, t, 1, &h, &i);
    if (r || !bytext) return unlock(r ? r : nodeset(h, i, v));
    return unlock(jstr(e, s, text, sizeof text) < 0 ? MV_E_PARAMETER : settext(h, i, text));
}

#define GET(f, t, full) \
    jint f(JNIEnv *e, jclass k, jobject ho, jstring key, jobject o) { return get(e, ho, key, t, o, full); }
#define SET(f, t, jt) \
    jint f(JNIEnv *e, jclass k, jobject ho, jstring key, jt v) { return set(e, ho, key, t, (double) v, 0, NULL); }
GET(MV_CC_GetIntValue, T_INT, 0)
GET(MV_CC_GetIntValue_s, T_INT, 1)
GET(MV_CC_GetEnumValue, T_ENUM, 0)
GET(MV_CC_GetEnumValue_s, T_ENUM, 1)
GET(MV_CC_GetFloatValue, T_FLOAT, 0)
GET(MV_CC_GetFloatValue_s, T_FLOAT, 1)
GET(MV_CC_GetBoolValue, T_BOOL, 0)
GET(MV_CC_GetStringValue, T_STR, 1)
SET(MV_CC_SetIntValue, T_INT, jlong)
SET(MV_CC_SetEnumValue, T_ENUM, jint)
SET(MV_CC_SetFloatValue, T_FLOAT, jfloat)
SET(MV_CC_SetBoolValue, T_BOOL, jboolean)

jint MV_CC_SetEnumValueByString(JNIEnv *e, jclass k, jobject ho, jstring key, jstring sym)
{
    return set(e, ho, key, T_ENUM, 0, 1, sym);
}

jint MV_CC_SetStringValue(JNIEnv *e, jclass k, jobject ho, jstring key, jstring v)
{
    return set(e, ho, key, T_STR, 0, 1, v);
}

jint MV_CC_GetEnumEntrySymbolic(JNIEnv *e, jclass k, jobject ho, jstring key, jobject out)
{
    Hnd *h;
    int i;
    lock();
    int r = lookup(e, ho, key, T_ENUM, 0, &h, &i);
    const Entry *x = r || !out ? NULL : entry(i, NULL, gi(e, out, "Value"));
    if (x) ss(e, out, "Symbolic", x->sym);
    return unlock(r ? r : x ? MV_OK : MV_E_PARAMETER);
}

jint MV_CC_SetCommandValue(JNIEnv *e, jclass k, jobject ho, jstring key)
{
    Hnd *h;
    int i;
    lock();
    int r = lookup(e, ho, key, T_CMD, 1, &h, &i);
    if (r) return unlock(r);
    if (i == N_RESET) {
        camreset(e, h);
        return unlock(MV_OK);
    }
    if (!h->cam->grabbing) return unlock(MV_E_CALLORDER);
    triggercam(h->cam, TRIGSRC_SOFTWARE);
    return unlock(MV_OK);
}

/* the node named key, or an exception thrown */
static int xmlnode(JNIEnv *e, jobject ho, jstring key, int *pi, Hnd **ph)
{
    char n[64];
    int r = dev(e, ho, ph, NEED_OPEN);
    if (!r && (jstr(e, key, n, 64) < 0 || (*pi = nodeidx(*ph, n)) < 0)) r = MV_E_PARAMETER;
    if (r) throwe(e, r, r == MV_E_PARAMETER ? "no such node" : "device not ready");
    return r;
}

jobject MV_XML_GetNodeInterfaceType(JNIEnv *e, jclass k, jobject ho, jstring key)
{
    Hnd *h;
    int i;
    lock();
    jobject o = xmlnode(e, ho, key, &i, &h) ? NULL : mkenum(e, K_IFT, nodes[i].type);
    unlock(0);
    return o;
}

jobject MV_XML_GetNodeAccessMode(JNIEnv *e, jclass k, jobject ho, jstring key)
{
    Hnd *h;
    int i;
    lock();
    jobject o = xmlnode(e, ho, key, &i, &h) ? NULL : mkenum(e, K_AM, amode(h, i));
    unlock(0);
    return o;
}

/* the node's current value as text */
static void text(Cam *c, int i, char *s)
{
    const Entry *x;
    int t = nodes[i].type;
    if (t == T_STR) snprintf(s, 128, "%s", strval(c, i));
    else if (t == T_ENUM) strcpy(s, (x = entry(i, NULL, (int) c->v[i])) ? x->sym : "");
    else if (t == T_FLOAT) sprintf(s, "%.9g", c->v[i]);
    else if (t == T_CMD) s[0] = 0;
    else sprintf(s, "%.0f", val(c, i));
}

static int settext(Hnd *h, int i, const char *s)
{
    const Entry *x = entry(i, s, 0);
    int t = nodes[i].type;
    if (t == T_STR) return strset(h, i, s);
    return t == T_ENUM ? (x ? nodeset(h, i, x->val) : MV_E_PARAMETER) : nodeset(h, i, atof(s));
}

static const char *tname(int t)
{
    return t == T_INT ? "Integer" : t == T_BOOL ? "Boolean" : t == T_CMD ? "Command" : t == T_FLOAT ? "Float"
         : t == T_STR ? "String" : "Enumeration";
}

static int xml(Hnd *h, char *out, int size)
{
    static const char *am[] = { "NI", "NA", "WO", "RO", "RW" };
    Cam *c = h->cam;
    char v[128], esc[768];
    int n = snprintf(out, size, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<RegisterDescription "
                     "ModelName=\"%s\" VendorName=\"%s\" SerialNumber=\"%s\">\n", c->model, c->vendor, c->serial);
    for (int i = 0; i < NN; i++) {
        if (nodeidx(h, nodes[i].name) < 0) continue;
        text(c, i, v);
        char *p = esc;
        for (char *q = v; *q; q++)
            p += sprintf(p, "%s", *q == '<' ? "&lt;" : *q == '>' ? "&gt;" : *q == '&' ? "&amp;"
                         : *q == '"' ? "&quot;" : (char[]) { *q, 0 });
        *p = 0;
        n += snprintf(out + n, size - n, "  <%s Name=\"%s\" AccessMode=\"%s\"><Value>%s</Value></%s>\n",
                      tname(nodes[i].type), nodes[i].name, am[amode(h, i)], esc, tname(nodes[i].type));
    }
    return n + snprintf(out + n, size - n, "</RegisterDescription>\n");
}

jint MV_XML_GetGenICamXML(JNIEnv *e, jclass k, jobject ho, jbyteArray data, jobject size)
{
    char buf[8192];
    DEV(NEED_OPEN);
    if (!size) return unlock(MV_E_PARAMETER);
    int n = xml(h, buf, sizeof buf);
    si(e, size, "value", n);
    return unlock(putbytes(e, data, (unsigned char *) buf, n) ? MV_OK : MV_E_NOENOUGH_BUF);
}

jstring MV_XML_GetGenICamXMLEx(JNIEnv *e, jclass k, jobject ho)
{
    Hnd *h;
    char buf[8192];
    jstring s = NULL;
    lock();
    int r = dev(e, ho, &h, NEED_OPEN);
    if (r) throwe(e, r, "device not ready");
    else {
        xml(h, buf, sizeof buf);
        s = (*e)->NewStringUTF(e, buf);
    }
    unlock(0);
    return s;
}

jint MV_CC_InvalidateNodes(JNIEnv *e, jclass k, jobject ho)
{
    DEV(NEED_OPEN);
    return unlock(MV_OK);
}

/* a feature file: one line "Name=value" per writable node */
jint MV_CC_FeatureSave(JNIEnv *e, jclass k, jobject ho, jstring file)
{
    char p[512], v[128];
    FILE *f;
    DEV(NEED_OPEN);
    if (jstr(e, file, p, sizeof p) < 0 || !(f = fopen(p, "w"))) return unlock(MV_E_PARAMETER);
    fprintf(f, "# %s %s %s\n", h->cam->vendor, h->cam->model, h->cam->serial);
    for (int i = 0; i < NN; i++)
        if (nodeidx(h, nodes[i].name) >= 0 && !(nodes[i].flags & RO) && nodes[i].type != T_CMD) {
            text(h->cam, i, v);
            fprintf(f, "%s=%s\n", nodes[i].name, v);
        }
    fclose(f);
    return unlock(MV_OK);
}

jint MV_CC_FeatureLoad(JNIEnv *e, jclass k, jobject ho, jstring file)
{
    char p[512], line[256], fail[NN][256];
    int nfail = 0, i;
    FILE *f;
    DEV(NEED_OPEN);
    if (jstr(e, file, p, sizeof p) < 0 || !(f = fopen(p, "r"))) return unlock(MV_E_PARAMETER);
    /* a line that fails is tried once more after the others: the ROI nodes bound each other */
    for (int pass = 0; pass < 2 && r == MV_OK; pass++) {
        int n = nfail;
        nfail = 0;
        for (int j = 0; pass ? j < n : fgets(line, sizeof line, f) != NULL; j++) {
            char *s = pass ? fail[j] : line, *eq = strchr(s, '=');
            s[strcspn(s, "\r\n")] = 0;
            if (*s == '#' || !*s) continue;
            if (!eq) { r = MV_E_PARAMETER; break; }
            *eq = 0;
            if ((i = nodeidx(h, s)) < 0 || nodes[i].type == T_CMD) { r = MV_E_PARAMETER; break; }
            int x = wcheck(h, i) ? wcheck(h, i) : settext(h, i, eq + 1);
            *eq = '=';
            if (x && (pass || nfail == NN)) r = x;
            else if (x) strcpy(fail[nfail++], s);
        }
    }
    if (!r && ferror(f)) r = MV_E_PARAMETER;   /* a directory, or a file that could not be read */
    fclose(f);
    return unlock(r);
}

jint MV_CC_OpenParamsGUI(JNIEnv *e, jclass k, jobject ho)
{
    char v[128];
    DEV(NEED_OPEN);
    printf("%s %s (%s): no window here, the parameters are\n", h->cam->vendor, h->cam->model, h->cam->serial);
    for (int i = 0; i < NN; i++)
        if (nodeidx(h, nodes[i].name) >= 0) {
            text(h->cam, i, v);
            printf("  %-22s %s\n", nodes[i].name, v);
        }
    fflush(stdout);
    return unlock(MV_OK);
}
