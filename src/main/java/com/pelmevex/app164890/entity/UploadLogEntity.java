package com.pelmevex.app164890.entity;

import java.io.Serializable;

/**
 * One kind of log (error, login, http, zip) in an UploadLogGroup.
 */
public class UploadLogEntity implements Serializable {
}
