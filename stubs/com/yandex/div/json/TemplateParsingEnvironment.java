// Stand-in for DivKit's TemplateParsingEnvironment (com.yandex.div, not served): only its template
// factory type, which SwitchDispatcher implements (no member of it is called).
package com.yandex.div.json;

public class TemplateParsingEnvironment {
    public interface TemplateFactory {
    }
}
