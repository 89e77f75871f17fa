/*
 * Empty class whose only role is to carry the data binding build-info annotation.
 */
package com.zentadex.quatetix;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
