package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class ParagraphCommentInfo implements Serializable {
}
