/*
 * STAND-IN for the camera SDK's native library (libTorlaLix). It is not the vendor's code: it is written from
 * the Java declarations of MvCameraControl / MvCameraControlDefines and simulates four cameras in memory, with
 * no network, USB or serial I/O. On a real system the MVS runtime supplies libTorlaLix instead.
 * This header holds what the stand-in's files share: the cameras, the handles and the JNI helpers.
 */
#ifndef TORLALIX_H
#define TORLALIX_H

#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MV_OK              0
#define MV_E_HANDLE        ((int) 0x80000000)
#define MV_E_SUPPORT       ((int) 0x80000001)
#define MV_E_CALLORDER     ((int) 0x80000003)
#define MV_E_PARAMETER     ((int) 0x80000004)
#define MV_E_RESOURCE      ((int) 0x80000006)
#define MV_E_NODATA        ((int) 0x80000007)
#define MV_E_PRECONDITION  ((int) 0x80000008)
#define MV_E_NOENOUGH_BUF  ((int) 0x8000000A)

#define GIGE 0x1
#define USB  0x4
#define CAML 0x8
#define CXP  0x100

#define PX_MONO8   0x01080001
#define PX_MONO10  0x01100003
#define PX_MONO12  0x01100005
#define PX_BAYERGR 0x01080008
#define PX_BAYERRG 0x01080009
#define PX_BAYERGB 0x0108000A
#define PX_BAYERBG 0x0108000B
#define PX_RGB8    0x02180014
#define PX_BGR8    0x02180015
#define PX_HBMONO8 0x81080001

/* JNI type signatures */
#define DEFS "TorlaLix/MvCameraControlDefines$"
#define DF(x) "L" DEFS #x ";"
#define H DF(Handle)
#define STR "Ljava/lang/String;"
#define AL "Ljava/util/ArrayList;"

/* the node map (nodes.c): indexes into Cam.v */
enum { N_WIDTH, N_HEIGHT, N_OFFX, N_OFFY, N_PAYLOAD, N_PACKET, N_ADEVKEY, N_AGRPKEY, N_AGRPMASK, N_PIXFMT,
       N_TRIGMODE, N_TRIGSRC, N_EXPOSURE, N_GAIN, N_FPS, N_REVX, N_USERID, N_VENDOR, N_MODEL, N_SERIAL,
       N_VERSION, N_TRIGSW, N_RESET, NN };
#define SENSOR_W 640
#define SENSOR_H 480
#define TRIGSRC_SOFTWARE 7
#define TRIGSRC_ACTION1 16

/* per-handle transport settings (device.c): indexes into Hnd.set */
enum { S_RESEND, S_RESENDPCT, S_RESENDTO, S_RETRY, S_INTERVAL, S_GVSP, S_GVCP, S_GVCPRETRY, S_NETMODE,
       S_SYNC, S_XFERSIZE, S_XFERWAYS, S_EVNODES, S_BAUD, S_GENCP, NSET };

typedef struct { char name[64]; unsigned char *data; int len; } DevFile;

typedef struct {
    int tl, port;                       /* transport layer; CameraLink: serial port index */
    const char *vendor, *model, *serial;
    char version[64], user[64];
    unsigned ip, mask, gw; int ipcfg;
    double v[NN];                       /* current node values */
    int ctl;                            /* id of the handle holding control, 0 = none */
    int lost;                           /* handles still open since the camera dropped off */
    int grabbing;                       /* handles grabbing from it */
    unsigned char mem[0x1000];          /* register space */
    DevFile files[8];
} Cam;

typedef struct {
    int w, h, pix, num, len;
    long long devts, hostts;
    float gain, exposure;
    int offx, offy;
    unsigned char *data;
} Frame;

typedef struct { jobject o; jmethodID m; int withh; } Cb;

#define MAXQ 64
typedef struct {
    int id, kind;                       /* kind 1: device, 2: interface */
    jobject self;                       /* global ref of the Java Handle */
    Cam *cam;
    int open, access, lost, ifopen;
    int grabbing, multicast, trig;      /* trig: pending trigger signals */
    pthread_t th;
    Frame *q[MAXQ]; int qn, nodes, strategy, outq, frameno;
    long long outbuf[MAXQ]; int nout, lastout;
    long long rxbytes; int rxframes, lostframes;
    Cb img, exc, ev[2], all;
    int evon[2];
    int set[NSET];
    int progress;                       /* firmware upgrade, percent */
    long long fcompleted, ftotal;       /* last file transfer */
    /* image processing settings */
    int gammapix[9]; float gammaval[9];
    int bgtype; unsigned char bgcurve[256];
    int cvtq, filter;
    /* recording */
    FILE *rec; int recw, rech, recpix, recframes; float recfps;
} Hnd;

#define NCAM 4
extern Cam cams[NCAM];
#define NH 128
extern Hnd *handles[NH];
extern pthread_mutex_t mu;
extern pthread_cond_t cv;
extern JavaVM *jvm;

/* classes cached at load, so that callback threads find them */
enum { K_HANDLE, K_EXC, K_FINFO, K_EVINFO, K_PIX, K_LIST, K_INT, K_DEVINFO, K_IFINFO, K_GIFINFO, K_GDEVINFO,
       K_PORT, K_ACTRES, K_IFT, K_AM, K_FILE, K_BIMG, K_IMAGEIO, K_BAOS, K_IIOIMAGE, NK };
extern jclass classes[NK];
extern const char *classnames[NK];

/* locking: every native takes the lock once, unlock() releases it and passes the result on */
static inline void lock(void) { pthread_mutex_lock(&mu); }
static inline int unlock(int r) { pthread_mutex_unlock(&mu); return r; }

/* core.c: handles and fields */
void initcams(void);
extern const char *ports[2];
extern int portenabled[2];
Hnd *hget(JNIEnv *e, jobject ho);
#define NEED_OPEN 1
#define LOST_OK 2    /* close and destroy: also on a camera that dropped off */
int dev(JNIEnv *e, jobject ho, Hnd **ph, int need);
/* the start of a native on the device handle ho: takes the lock; h is the handle once dev() passed it */
#define DEV(need) Hnd *h; lock(); int r = dev(e, ho, &h, need); if (r) return unlock(r)
int outi(JNIEnv *e, jobject out, int v);
void camfill(JNIEnv *e, jobject info, Cam *c);
Cam *camfind(JNIEnv *e, jobject info);
void ipstr(unsigned ip, char *s);
int gi(JNIEnv *e, jobject o, const char *n);
void si(JNIEnv *e, jobject o, const char *n, int v);
jlong gj(JNIEnv *e, jobject o, const char *n);
void sj(JNIEnv *e, jobject o, const char *n, jlong v);
float gf(JNIEnv *e, jobject o, const char *n);
void sf(JNIEnv *e, jobject o, const char *n, float v);
void sz(JNIEnv *e, jobject o, const char *n, int v);
int gs(JNIEnv *e, jobject o, const char *n, char *buf, int size);
void ss(JNIEnv *e, jobject o, const char *n, const char *v);
jobject go(JNIEnv *e, jobject o, const char *n, const char *sig);
void so(JNIEnv *e, jobject o, const char *n, const char *sig, jobject v);
int jstr(JNIEnv *e, jstring s, char *buf, int size);
int genum(JNIEnv *e, jobject o, const char *n, const char *sig);
int enumval(JNIEnv *e, jobject en);
#define PIXT DF(MvGvspPixelType)
jobject mkenum(JNIEnv *e, int k, int v);
jobject mkobj(JNIEnv *e, int k);
jobject newlist(JNIEnv *e);
void add(JNIEnv *e, jobject list, jobject o);
void throwe(JNIEnv *e, int code, const char *msg);
unsigned char *bytes(JNIEnv *e, jobject arr, int len);
int putbytes(JNIEnv *e, jobject arr, const unsigned char *d, int len);
void setdefaults(Hnd *h);
unsigned char *readfile(const char *path, int *len);
int setcb(JNIEnv *e, Cb *c, jobject cb, const char *m, const char *args);
int callcb(JNIEnv *e, Hnd *h, Cb *c, jvalue *a, int n);

/* nodes.c */
int payload(Cam *c);
void caminit(Cam *c);

/* grab.c */
int grabstop(Hnd *h);
void triggercam(Cam *c, int src);
void camreset(JNIEnv *e, Hnd *h);

/* image.c */
void recclose(Hnd *h);

#endif
