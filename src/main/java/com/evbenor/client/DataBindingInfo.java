/*
 * Empty class that carries the data binding BindingBuildInfo annotation.
 */
package com.evbenor.client;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
