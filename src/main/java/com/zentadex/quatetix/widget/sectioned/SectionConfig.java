package com.zentadex.quatetix.widget.sectioned;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * The layouts of a Section's rows: the item layout, and the header, footer and empty layouts when
 * they are set. The empty layout stands in for the items while the section has none.
 */
public final class SectionConfig {

    final SectionParameters parameters;
    final boolean hasEmpty;

    private SectionConfig(SectionParameters parameters, boolean hasEmpty) {
        this.parameters = parameters;
        this.hasEmpty = hasEmpty;
    }

    public static final class Builder {
        private final SectionParameters.Builder parameters = SectionParameters.builder();
        private boolean hasEmpty;

        public Builder(int itemLayout) {
            parameters.itemResourceId(itemLayout);
        }

        public Builder setHeaderLayout(int layout) {
            parameters.headerResourceId(layout);
            return this;
        }

        public Builder header(int layout) {
            return setHeaderLayout(layout);
        }

        public Builder setFooterLayout(int layout) {
            parameters.footerResourceId(layout);
            return this;
        }

        public Builder setEmptyLayout(int layout) {
            parameters.emptyResourceId(layout);
            hasEmpty = true;
            return this;
        }

        public SectionConfig build() {
            return new SectionConfig(parameters.build(), hasEmpty);
        }
    }
}
