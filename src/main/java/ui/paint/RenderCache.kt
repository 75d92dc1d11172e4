package ui.paint

import d.l.f.r.x0
import d.p.q.m_2.b_2

/**
 * This is one shared top-level instance, built once with argument 2.
 */
val cache: b_2<x0> = b_2(2)
