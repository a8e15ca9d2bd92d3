// Stand-in for the shrunk codec type that CodecFactory.createCodec returns (see README).
package factory

interface Codec
