package com.valneZa.epaper.ui.adapters

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

/**
 * The adapter of the editions lists: the sections of its screen, one after the other.
 */
class MainGroupAdapter<VH : ViewHolder> : GroupAdapter<VH>()
