package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class UserListInfo implements Serializable {
}
