package com.qd.onlineschool.model;

/**
 * A reply of the app's server whose results is a plain text: the same envelope as OKResponse.
 */
public class BaseModel extends OKResponse<String> {
}
