/*
 * Holds up to four UploadLogEntity records side by side (error, login/registration, http and zip,
 * as the field comments mark them). A caller fills them through either constructor, then reads or
 * replaces the error, login and http records through the getters and setters.
 */
package com.pelmevex.app164890.entity;

public class UploadLogGroup {
    UploadLogEntity erorLog;// 错误
    UploadLogEntity loginLog;// 登录注册
    UploadLogEntity httpLog;// http
    UploadLogEntity zipLog;// zip

    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog, UploadLogEntity zipLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
        this.zipLog = zipLog;
    }

    public UploadLogEntity getErorLog() {
        return erorLog;
    }

    public UploadLogEntity getHttpLog() {
        return httpLog;
    }

    public UploadLogEntity getLoginLog() {
        return loginLog;
    }

    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }

    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }

    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }

    /**
     * Leaves zipLog at its default null; the other three fields are set exactly as in the
     * four-argument constructor.
     */
    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
    }
}
